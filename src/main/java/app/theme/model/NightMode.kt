/*
 * Day, night or follow-system modes, each with a lowercase label.
 */
package app.theme.model

enum class NightMode(val label: String) {
    DAY("day"),
    NIGHT("night"),
    DAYNIGHT("daynight")
}
