/*
 * Reserves space under items and paints a line in that space. getItemOffsets and onDraw use the
 * same test, adapter position in 0 until itemCount − 1, so a line is drawn only where space was
 * reserved. The setters return the decoration so calls chain.
 */
package com.renvivo.app.app.base.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A thin line (half a dp, at least 1 px) under every item of a vertical list but the last, inset
 * by the left and right margins.
 */
class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = Color.parseColor("#FFEEEEEE") }
    /**
     * Half a dp, truncated, but never under 1 px: density 1.5 gives 0.75, so 1; density 3 gives
     * 1.5, so 1.
     */
    private val height = maxOf(1, (context.resources.displayMetrics.density * 0.5f).toInt())
    private var marginLeft = 0
    private var marginRight = 0

    fun setMarginLeft(px: Int) = apply { marginLeft = px }

    fun setMarginRight(px: Int) = apply { marginRight = px }

    fun setColor(color: Int) = apply { paint.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 5 items last is 4, so positions 0 to 3 get the gap. The last item and a view with
        // no adapter position (−1) get none, and an empty adapter gives an empty range.
        outRect.set(0, 0, 0, if (position in 0 until last) height else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + marginLeft
        val right = parent.width - parent.paddingRight - marginRight
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) !in 0 until last) continue
            // The gap sits below the child's bottom margin, so the line starts there and is height
            // px tall.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + height).toFloat(), paint)
        }
    }
}
