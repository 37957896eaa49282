// Stand-in for ViewfinderView (com.king.view.viewfinderview): a small working replacement.
package com.king.view.viewfinderview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/** A scanner frame: the outside is dimmed and a square in the middle has marked corners. */
open class ViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val maskPaint = Paint().apply { color = 0x60000000 }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF1FB3E2.toInt() }
    private val frame = Rect()

    /**
     * Only the mask and the corner marks are drawn here, with fixed colours and sizes and no XML
     * attributes read; the library's ViewfinderView takes its look from attributes and animates a
     * scanning laser.
     */
    override fun onDraw(canvas: Canvas) {
        val size = (minOf(width, height) * 0.625f).toInt()
        val left = (width - size) / 2
        val top = (height - size) / 2
        frame.set(left, top, left + size, top + size)
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), maskPaint)
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), maskPaint)
        canvas.drawRect(frame.right.toFloat(), frame.top.toFloat(), width.toFloat(), frame.bottom.toFloat(), maskPaint)
        canvas.drawRect(0f, frame.bottom.toFloat(), width.toFloat(), height.toFloat(), maskPaint)
        val len = size / 10f
        val thick = 4f * resources.displayMetrics.density
        val l = frame.left.toFloat()
        val t = frame.top.toFloat()
        val r = frame.right.toFloat()
        val b = frame.bottom.toFloat()
        canvas.drawRect(l, t, l + len, t + thick, cornerPaint)
        canvas.drawRect(l, t, l + thick, t + len, cornerPaint)
        canvas.drawRect(r - len, t, r, t + thick, cornerPaint)
        canvas.drawRect(r - thick, t, r, t + len, cornerPaint)
        canvas.drawRect(l, b - thick, l + len, b, cornerPaint)
        canvas.drawRect(l, b - len, l + thick, b, cornerPaint)
        canvas.drawRect(r - len, b - thick, r, b, cornerPaint)
        canvas.drawRect(r - thick, b - len, r, b, cornerPaint)
    }
}
