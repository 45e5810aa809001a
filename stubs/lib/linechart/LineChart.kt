/*
 * Draws stored values as dots joined by a line over gray axes; setPoints and clear invalidate so
 * onDraw repaints.
 */
package linechart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Stand-in for MPAndroidChart's LineChart (not served by Maven Central): a plain view that draws
 * its points, values from 0 to 100, as a line from left to right, one point per entry.
 */
class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var points: List<Float> = emptyList()
        private set

    private val density = resources.displayMetrics.density
    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; strokeWidth = density }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2 * density }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; textSize = 12 * density }

    fun setPoints(values: List<Float>, color: Int) {
        points = values.toList()
        linePaint.color = color
        invalidate()
    }

    /** Removes the points. */
    fun clear() {
        points = emptyList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val pad = 8 * density
        val left = paddingLeft + pad
        val right = width - paddingRight - pad
        val top = paddingTop + pad
        val bottom = height - paddingBottom - pad
        canvas.drawLine(left, bottom, right, bottom, axisPaint)
        canvas.drawLine(left, top, left, bottom, axisPaint)
        if (points.isEmpty()) {
            canvas.drawText(NO_DATA, left + pad, (top + bottom) / 2, textPaint)
            return
        }
        val step = if (points.size > 1) (right - left) / (points.size - 1) else 0f
        var lastX = 0f
        var lastY = 0f
        points.forEachIndexed { i, value ->
            val x = if (points.size > 1) left + i * step else (left + right) / 2
            // Clamped to a fixed 0–100 range, unlike MPAndroidChart, which scales its y axis to
            // the data.
            val y = bottom - (value.coerceIn(0f, 100f) / 100f) * (bottom - top)
            if (i > 0) canvas.drawLine(lastX, lastY, x, y, linePaint)
            canvas.drawCircle(x, y, 3 * density, linePaint)
            lastX = x
            lastY = y
        }
    }

    private companion object {
        const val NO_DATA = "No chart data available."
    }
}
