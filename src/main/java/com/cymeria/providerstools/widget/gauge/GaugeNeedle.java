/*
 * Draws the pointer as a filled triangle that turns about the gauge center. onSizeChanged places
 * the three vertices pointing straight up from the center. drawPointer then rotates the canvas by
 * an angle taken from the current value, draws the triangle and restores the canvas. The vertex
 * buffer and the path are allocated once and refilled on every draw.
 */
package com.cymeria.providerstools.widget.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;

import com.cymeria.providerstools.StringIds;

public class GaugeNeedle extends GaugePointer {
    private Point[] vertices;
    private Path path;
    private float[] vertexBuffer;

    public GaugeNeedle(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, StringIds.gaugeStyle);
    }

    public GaugeNeedle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        vertices = new Point[3];
        vertexBuffer = new float[8];
        path = new Path();
    }

    @Override
    protected void drawPointer(Canvas canvas) {
        pointerPaint.setColor(pointerColor);
        canvas.save();
        // At minValue the rotation is -135 degrees, which matches the scale's default start angle,
        // and each unit above minValue adds degreesPerUnit degrees.
        canvas.rotate((currentValue - minValue) * degreesPerUnit + -135.0F, centerX, centerY);
        drawTriangle(vertices, canvas, pointerPaint);
        canvas.restore();
    }

    private void drawTriangle(Point[] vertices, Canvas canvas, Paint paint) {
        vertexBuffer[0] = vertices[0].x;
        vertexBuffer[1] = vertices[0].y;
        vertexBuffer[2] = vertices[1].x;
        vertexBuffer[3] = vertices[1].y;
        vertexBuffer[4] = vertices[2].x;
        vertexBuffer[5] = vertices[2].y;
        vertexBuffer[6] = vertices[0].x;
        vertexBuffer[7] = vertices[0].y;
        canvas.drawVertices(Canvas.VertexMode.TRIANGLES, 8, vertexBuffer, 0, null, 0, null, 0, null, 0, 0, paint);

        path.reset();
        path.moveTo(vertices[0].x, vertices[0].y);
        path.lineTo(vertices[1].x, vertices[1].y);
        path.lineTo(vertices[2].x, vertices[2].y);

        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The vertices are fixed pixel offsets: an 80-pixel base 150 pixels below topY and an apex
        // 70 pixels below topY. They stay null until the first size change, so drawing must come
        // after it.
        vertices[0] = new Point(centerX - 40, topY + 150);
        vertices[1] = new Point(centerX + 40, topY + 150);
        vertices[2] = new Point(centerX, topY + 70);

    }
}
