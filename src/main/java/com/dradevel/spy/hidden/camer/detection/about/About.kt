/*
 * Runs a setup block on a new AboutBuilder and returns the built AboutInfo.
 */
package com.dradevel.spy.hidden.camer.detection.about

fun about(setup: AboutBuilder.() -> Unit) = AboutBuilder().also(setup).build()
