/*
 * Helpers shared by the Robolectric tests: resetting the view model factory between tests,
 * reaching and tapping the rows of the tool list, and a Canvas that records draw calls instead of
 * rendering them. The row helpers lay the list out first, because a RecyclerView binds only the
 * rows that fit its laid-out bounds. tapTool idles the main looper, so the navigation set off by
 * the tap is finished before the caller goes on.
 */
package com.dradevel.spy.hidden.camer.detection

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.theme.Tool
import org.robolectric.Shadows.shadowOf

/**
 * AndroidViewModelFactory keeps the first application it is given in a static field, while
 * Robolectric makes a new application for every test: forget it, so each test's view models get
 * that test's application, as the single application of a real process does.
 */
fun forgetApplicationViewModelFactory() {
    // The static field is reached through reflection, so set(null, null) takes a null receiver and
    // clears it.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply {
        isAccessible = true
        set(null, null)
    }
}

/** The tool list's rows, laid out as the screen shows them. */
fun MainActivityTools.toolRows(): List<View> {
    val list = findViewById<RecyclerView>(R.id.recyclerView)
    // measure(0, 0) passes UNSPECIFIED specs, and the 1000 by 10000 pixel layout is tall enough
    // for every row to be bound and have a view holder, which the !! below relies on.
    list.measure(0, 0)
    list.layout(0, 0, 1000, 10000)
    return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
}

/** Taps the tool's row in the tool list. */
fun MainActivityTools.tapTool(tool: Tool) {
    // Rows are matched by their name text against the tool's title string. Rows without a
    // name_text view, such as a separator, never match through the null-safe call, and first
    // throws when no row matches.
    toolRows().first { it.findViewById<TextView>(R.id.name_text)?.text == getString(tool.titleRes) }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Records what a view draws: rotations, lines, texts with their x, arc sweeps and circle colours. */
class Recorder : Canvas() {
    /**
     * Each list only grows, in the order of the calls, so one Recorder holds exactly one draw pass
     * when it is used once.
     */
    val rotations = mutableListOf<Float>()
    val lines = mutableListOf<FloatArray>()
    val texts = mutableListOf<Pair<String, Float>>()
    val sweeps = mutableListOf<Float>()
    val circles = mutableListOf<Int>()
    /**
     * These overrides record their arguments and do not call super, so nothing is drawn and rotate
     * leaves the matrix unchanged; other overloads of drawText or drawLine are not recorded.
     */
    override fun rotate(degrees: Float) { rotations.add(degrees) }
    override fun drawLine(x0: Float, y0: Float, x1: Float, y1: Float, paint: Paint) { lines.add(floatArrayOf(x0, y0, x1, y1)) }
    override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts.add(text to x) }
    override fun drawArc(oval: RectF, start: Float, sweep: Float, center: Boolean, paint: Paint) { sweeps.add(sweep) }
    override fun drawCircle(x: Float, y: Float, radius: Float, paint: Paint) { circles.add(paint.color) }
}
