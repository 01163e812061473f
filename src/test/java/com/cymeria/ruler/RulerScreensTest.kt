/*
 * Robolectric tests drive the ruler and protractor screens: a test opens a tool through the tool
 * list, finds its custom views by walking the window's view tree, and draws them into bitmaps or
 * into a recording Canvas. It also feeds the views synthetic touch gestures and checks where
 * lines, handles and labels end up. Native graphics mode is on so that drawing into a Bitmap gives
 * real pixels. Before each test the view model factory's cached application is cleared, so view
 * models bind to that test's application.
 */
package com.cymeria.ruler

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.theme.Tool
import com.cymeria.ruler.protractor.AngleProtractor
import com.cymeria.ruler.protractor.ArcRuler
import com.cymeria.ruler.ruler1.Ruler1Board
import com.cymeria.ruler.ruler1.Ruler1Overlay
import com.cymeria.ruler.ruler2.Ruler2Board
import com.cymeria.ruler.ruler2.Ruler2Overlay
import com.dradevel.spy.hidden.camer.detection.MainActivityTools
import com.dradevel.spy.hidden.camer.detection.Recorder
import com.dradevel.spy.hidden.camer.detection.forgetApplicationViewModelFactory
import com.dradevel.spy.hidden.camer.detection.tapTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RulerScreensTest {

    @Before
    fun newProcess() = forgetApplicationViewModelFactory()

    /**
     * Runs every task queued on the main looper, so posted work such as navigation and layout is
     * finished before the next lookup or assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the tool from the tool list, as a tap on its row does. */
    private fun open(tool: Tool): MainActivityTools {
        // setup() takes the activity through create, start and resume, and idling then lets queued
        // work run before the tool's row is looked up and tapped.
        val activity = Robolectric.buildActivity(MainActivityTools::class.java).setup().get()
        idle()
        activity.tapTool(tool)
        return activity
    }

    /**
     * Walks the tree lazily, depth-first and parent before children; a view that is not a
     * ViewGroup yields only itself.
     */
    private fun views(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    /**
     * Returns the first view of type T in that pre-order walk, so the outermost or earliest match
     * wins, and throws NoSuchElementException when the screen has none.
     */
    private inline fun <reified T : View> MainActivityTools.find(): T = views(window.decorView).filterIsInstance<T>().first()

    /**
     * Renders the view at its laid-out size into a new ARGB bitmap; a view with zero width or
     * height makes createBitmap throw.
     */
    private fun View.drawn(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

    /**
     * The first point becomes DOWN, the last UP and any in between MOVE, so (a, b, b) gives DOWN
     * at a, MOVE to b and UP at b. A single point gives only DOWN, because the first branch of the
     * when wins. All events share one down time, and each point's event time is one millisecond
     * after the one before.
     */
    private fun View.touch(vararg points: Pair<Float, Float>) {
        val time = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.size - 1 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, x, y, 0))
        }
    }

    @Test
    fun theRulersDrawTheirScaleAndFollowTouches() {
        val activity = open(Tool.RULER)
        val board = activity.find<Ruler1Board>()
        val scale = board.drawn()
        // Samples every fourth pixel in both directions and passes as soon as one is not fully
        // transparent, which shows that the board drew something.
        assertTrue((0 until scale.width step 4).any { x -> (0 until scale.height step 4).any { y -> scale.getPixel(x, y) != 0 } })

        val crosshair = activity.find<Ruler1Overlay>()
        // The repeated end point makes a MOVE and then an UP at (70, 80), and the crosshair's x
        // must end within half a pixel of the last touch.
        crosshair.touch(50f to 60f, 70f to 80f, 70f to 80f)
        assertEquals(70f, crosshair.x, 0.5f)

        val handles = activity.find<Ruler2Overlay>()
        handles.drawn()   // the handles are placed on the first draw
        // A drag that starts on the first circle and moves it 100 pixels down must shrink the gap
        // to the second circle by 100, so a 300-pixel gap becomes 200 and the second circle stays
        // where it was.
        val top = handles.circles[0]
        val length = handles.circles[1].y - top.y
        handles.touch(top.x to top.y, top.x to top.y + 100, top.x to top.y + 100)
        assertEquals(length - 100, handles.circles[1].y - handles.circles[0].y, 1f)
    }

    @Test
    fun theProtractorsLinesTurnWhenDragged() {
        val protractor = open(Tool.PROTRACTOR).find<AngleProtractor>()
        // The protractor's first line starts at 30 degrees and its second at 0.
        assertEquals(30f, protractor.lines[0].angle, 0.01f)
        assertEquals(0f, protractor.lines[1].angle, 0.01f)
        // Angles are taken about a point on the left edge at mid-height, with y growing downward,
        // so a point at angle d and distance reach lies at (reach·cos d, originY − reach·sin d).
        val originY = protractor.height / 2f
        val reach = protractor.width * 0.8f
        // drag the 0° line in small steps to 20°, short of the 30° line
        val path = (0..20 step 4).map { degrees ->
            val radians = Math.toRadians(degrees.toDouble())
            (reach * Math.cos(radians)).toFloat() to (originY - reach * Math.sin(radians)).toFloat()
        }
        // The path covers 0, 4, 8, 12, 16 and 20 degrees, and appending the last point again makes
        // the final step a MOVE to 20 degrees before the UP there. The grab starts on the 0 degree
        // line, so that line ends near 20 degrees while the 30 degree line stays put.
        protractor.touch(*(path + path.last()).toTypedArray())
        assertEquals(30f, protractor.lines[0].angle, 0.01f)
        assertEquals(20f, protractor.lines[1].angle, 1f)
    }

    @Test
    fun theProtractorsViewsInflateAndTheArcsLabelsClearItsTicks() {
        val app = RuntimeEnvironment.getApplication()
        val inflater = LayoutInflater.from(app)
        val attrs = Robolectric.buildAttributeSet().build()
        inflater.createView(AngleProtractor::class.java.name, null, attrs)
        val arc = inflater.createView(ArcRuler::class.java.name, null, attrs)!!
        arc.layout(0, 0, 400, 200)   // landscape: the centre on the top edge, radius 200
        val majorTick = app.resources.displayMetrics.xdpi / 6.35f
        // Each label's x must stay at or left of the arc's right end, centre 200 plus radius 200,
        // less one major tick length, so no text overlaps the ticks.
        assertTrue(Recorder().also { arc.draw(it) }.texts.all { (_, x) -> x <= 200 + 200 - majorTick })
    }

    @Test
    fun theRulersCountFromTheirPaddingInTheirOwnDensity() {
        val app = RuntimeEnvironment.getApplication()
        val metrics = app.resources.displayMetrics
        // Pixels per centimetre: xdpi counts pixels per inch, and an inch is 2.54 cm.
        val cm = metrics.xdpi / 2.54f
        val board = Ruler1Board(app, null).apply { setPadding(20, 50, 0, 0); layout(0, 0, 300, 600) }
        // Index 2 is the end x of the first recorded line (x0, y0, x1, y1), which must sit 0.6 cm
        // right of the 20-pixel left padding.
        assertEquals(20 + cm * 0.6f, Recorder().also { board.draw(it) }.lines[0][2], 0.01f)   // the zero mark
        val crosshair = Ruler1Overlay(app, null).apply { setPadding(20, 50, 0, 0); layout(0, 0, 300, 600) }
        // A crosshair one centimetre right of and below the padding corner must read 1.00 cm on
        // both axes, which shows that distances count from the padding and not from the view's
        // edge.
        crosshair.setPosition(20 + cm, 50 + cm)
        assertEquals(listOf("1.00 cm", "1.00 cm"), Recorder().also { crosshair.draw(it) }.texts.take(2).map { it.first })

        // With ydpi at twice xdpi, a spacing built from ydpi differs from one built from xdpi. The
        // assertion therefore pins Ruler2Board to ydpi: the first two lines' y values lie one
        // millimetre, ydpi / 25.4 pixels, apart.
        metrics.ydpi = 2 * metrics.xdpi
        val lines = Recorder().also { Ruler2Board(app, null).apply { layout(0, 0, 300, 600) }.draw(it) }.lines
        assertEquals(metrics.ydpi / 25.4f, lines[1][1] - lines[0][1], 0.01f)
    }
}
