/*
 * Draws a circular gauge: a track arc, then either a short pointer arc or a fill arc for the
 * current value, with the formatted value and a unit label in the middle. The value setter turns a
 * value into an angle using scale, which is the number of degrees per value unit. Setting
 * startValue, endValue, value or measurementUnit triggers a redraw. onSizeChanged fixes the
 * center, the radius and the arc bounds, and builds the gradient. onDraw reads that lateinit
 * gradient, so it relies on a size change having run first.
 */
package com.cymeria.providerstools.widget.gauge3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.cymeria.providerstools.StyleableIds
import app.theme.colors.ThemeColors
import java.text.DecimalFormat

open class GaugeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0, defStyleRes: Int = 0
) :
    View(context, attrs, defStyle, defStyleRes) {

    /**
     * Built in onSizeChanged from the point colors and shared by both pointer styles.
     */
    private lateinit var shader: Shader
    private var arcTrackPaint: Paint

    private val valuePaint: Paint = Paint()
    private val unitPaint: Paint = Paint()

    var strokeColor: Int

    var strokeWidth: Float
    var sweepAngle: Int
    var startAngle: Int

    private var currentAngle: Int = 0
    private var currentValue: Int = 0
    private var scale: Double = 0.0
    private val arcBounds = RectF()

    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private var radius: Float = 0f

    var formatter: DecimalFormat = DecimalFormat("#")

    private var measurementUnitCache: String = ""

    var startValue: Int = 0
        set(value) {
            field = value
            scale = Math.abs(sweepAngle).toDouble() / (endValue - field)
            invalidate()
        }
    var endValue: Int = 1000
        set(value) {
            field = value
            // Degrees of arc per value unit, e.g. sweep 360 over 0..1000 gives 0.36. The
            // startValue setter recomputes it too.
            scale = Math.abs(sweepAngle).toDouble() / (field - startValue)
            invalidate()
        }

    var measurementUnit: String
        get() = measurementUnitCache
        set(value) {
            measurementUnitCache = value
            invalidate()
        }

    var decimalFormat: String = "#"
        set(value) {
            field = value
            formatter = DecimalFormat(field)
        }

    var pointSize: Int = 0
    var pointStartColor: Int
    var pointEndColor: Int

    var value: Int
        get() = currentValue
        set(value) {
            currentValue = value
            // Truncated to whole degrees. Example: startAngle 135, sweep 270 and range 0..1000
            // give scale 0.27, so value 500 maps to 135 + 135 = 270. Since scale uses the absolute
            // sweep, higher values always move to larger angles.
            currentAngle = (startAngle + (currentValue - startValue) * scale).toInt()
            invalidate()
        }

    init {

        val a = context.obtainStyledAttributes(
            attrs,
            StyleableIds.gaugeAttrs,
            defStyle, defStyleRes
        )
        strokeWidth = a.getDimension(StyleableIds.strokeWidth, 10f)
        strokeColor = a.getColor(
            StyleableIds.strokeColor,
            ContextCompat.getColor(context, android.R.color.darker_gray)
        )
        startAngle = a.getInt(StyleableIds.startAngle, 0)
        sweepAngle = a.getInt(StyleableIds.sweepAngle, 360)
        startValue = a.getInt(StyleableIds.startValue, 0)
        endValue = a.getInt(StyleableIds.endValue, 1000)
        pointSize = a.getInt(StyleableIds.pointSize, 0)
        pointStartColor = a.getColor(
            StyleableIds.pointStartColor,
            ContextCompat.getColor(context, android.R.color.white)
        )
        pointEndColor = a.getColor(
            StyleableIds.pointEndColor,
            ContextCompat.getColor(context, android.R.color.black)
        )
        scale = Math.abs(sweepAngle).toDouble() / (endValue - startValue)

        a.recycle()

        arcTrackPaint = Paint().apply {
            color = strokeColor
            strokeWidth = this@GaugeView.strokeWidth
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }

        valuePaint.apply {
            isAntiAlias = true
            textSize = ThemeColors.toPixels(context, 56)
            textAlign = Paint.Align.CENTER
            color = ThemeColors.resolveColor(context, android.R.attr.textColorPrimary, Color.BLACK)
        }

        unitPaint.apply {
            isAntiAlias = true
            textSize = ThemeColors.toPixels(context, 24)
            textAlign = Paint.Align.CENTER
            color = ThemeColors.resolveColor(context, android.R.attr.textColorSecondary, Color.BLACK)
        }

        // Assigned directly instead of through the value setter. At startValue the angle is simply
        // startAngle.
        currentValue = startValue
        currentAngle = startAngle
    }

    override fun onDraw(canvas: Canvas) {
        // The paint is shared, so its shader must be cleared before the plain track is drawn. The
        // track goes first so the value arc paints over it.
        arcTrackPaint.color = strokeColor
        arcTrackPaint.shader = null
        canvas.drawArc(arcBounds, startAngle.toFloat(), sweepAngle.toFloat(), false, arcTrackPaint)

        arcTrackPaint.color = pointStartColor
        // With a shader set, the gradient supplies the colors instead of pointStartColor.
        arcTrackPaint.shader = shader
        if (pointSize > 0) {
            // Center the pointer on the current angle once it no longer overlaps the start
            if (currentAngle > startAngle + pointSize / 2) {
                // Example with pointSize 10: at currentAngle 30 the arc spans 25..35. At
                // currentAngle 4 the test 4 > 5 fails, so the else branch draws 4..14 instead.
                canvas.drawArc(
                    arcBounds,
                    (currentAngle - pointSize / 2).toFloat(),
                    pointSize.toFloat(),
                    false,
                    arcTrackPaint
                )
            } else {
                canvas.drawArc(arcBounds, currentAngle.toFloat(), pointSize.toFloat(), false, arcTrackPaint)
            }
        } else {
            if (currentValue == startValue) {
                // A 1-degree arc with round caps shows as a dot, marking the start when the value
                // is empty.
                canvas.drawArc(arcBounds, startAngle.toFloat(), 1f, false, arcTrackPaint)
            } else {
                canvas.drawArc(
                    arcBounds,
                    startAngle.toFloat(),
                    (currentAngle - startAngle).toFloat(),
                    false,
                    arcTrackPaint
                )
            }
        }

        // ascent is negative, so this is minus half the text height. Subtracting it places the
        // text's vertical middle on centerY.
        val baselineOffset = (valuePaint.descent() + valuePaint.ascent()) / 2
        canvas.drawText(
            formatter.format(currentValue),
            centerX,
            centerY - baselineOffset,
            valuePaint
        )
        // The unit's baseline sits one radius below center, at the bottom edge of the content
        // circle.
        canvas.drawText(measurementUnitCache, centerX, centerY + radius, unitPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        val contentWidth = w - paddingStart - paddingEnd
        val contentHeight = h - paddingTop - paddingBottom
        // Float radius keeps the half pixel of an odd size. Content 301 gives radius 150.5, while
        // half on the next line uses integer division and gives 150.
        radius = Math.min(contentWidth, contentHeight).toFloat() / 2

        val half = Math.min(contentWidth, contentHeight) / 2

        // A square of side 2 × half centered on the view's center, which drawArc treats as a
        // circle.
        arcBounds.set(centerX - half, centerY - half, centerX + half, centerY + half)
        // The gradient runs from pointEndColor at the bottom-right corner to pointStartColor at
        // the top-left. CLAMP keeps the end colors beyond those points.
        shader = LinearGradient(
            w.toFloat(),
            h.toFloat(),
            0f,
            0f,
            pointEndColor,
            pointStartColor,
            Shader.TileMode.CLAMP
        )
    }
}
