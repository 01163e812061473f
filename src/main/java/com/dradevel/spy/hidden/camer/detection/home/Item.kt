/*
 * Pairs a tool with the string and image resource ids its row shows.
 */
package com.dradevel.spy.hidden.camer.detection.home

import app.theme.Tool

data class Item(val name: Int, val icon: Int, val tool: Tool)
