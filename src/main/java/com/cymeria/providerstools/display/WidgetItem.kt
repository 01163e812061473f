/*
 * Holds an id string and a layout integer; equality and hash both use the two fields together, so
 * they stay consistent.
 */
package com.cymeria.providerstools.display

class WidgetItem(val id: String, val layout: Int) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is WidgetItem && id == other.id && layout == other.layout
    }

    override fun hashCode(): Int = 31 * id.hashCode() + layout

    override fun toString(): String = "WidgetItem(id=$id, layout=$layout)"
}
