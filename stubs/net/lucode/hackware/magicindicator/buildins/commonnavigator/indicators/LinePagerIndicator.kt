// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * A line under the tabs that slides from tab to tab with the pager. Its width follows [mode]:
 * the whole tab, the tab's text, or exactly [lineWidth].
 */
open class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {

    var mode = MODE_MATCH_EDGE
        set(value) { field = value; invalidate() }
    var lineWidth = 0f
        set(value) { field = value; invalidate() }
    var lineHeight = 3 * resources.displayMetrics.density
        set(value) { field = value; invalidate() }
    var yOffset = 0f
        set(value) { field = value; invalidate() }
    var xOffset = 0f
        set(value) { field = value; invalidate() }
    var roundRadius = 0f
        set(value) { field = value; invalidate() }

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Where the line is drawn (set before [drawLine] is called). */
    protected val lineRect = RectF()

    private var colors = intArrayOf(0xFF333333.toInt())
    private var positions: List<PositionData> = emptyList()
    private var position = 0
    private var offset = 0f
    private val argb = ArgbEvaluator()

    fun setColors(vararg colors: Int) {
        if (colors.isNotEmpty()) this.colors = colors
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    /**
     * Moves the line on selection when the pager is not mid-scroll. The library's indicator does
     * nothing here: its line follows onPageScrolled only.
     */
    override fun onPageSelected(position: Int) {
        if (offset == 0f) {
            this.position = position
            invalidate()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (positions.isEmpty()) return
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        val left = edge(current, true) + (edge(next, true) - edge(current, true)) * offset
        val right = edge(current, false) + (edge(next, false) - edge(current, false)) * offset
        lineRect.set(left, height - lineHeight - yOffset, right, height - yOffset)
        val from = colors[position.mod(colors.size)]
        val to = colors[(position + 1).mod(colors.size)]
        paint.color = argb.evaluate(offset, from, to) as Int
        drawLine(canvas)
    }

    /** Draws the line in [lineRect] with [paint]; a subclass may draw it otherwise (e.g. a gradient). */
    protected open fun drawLine(canvas: Canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint)
    }

    private fun edge(data: PositionData, left: Boolean): Float = when (mode) {
        MODE_WRAP_CONTENT -> if (left) data.contentLeft + xOffset else data.contentRight - xOffset
        MODE_EXACTLY -> data.left + (data.width() + if (left) -lineWidth else lineWidth) / 2f
        else -> if (left) data.left + xOffset else data.right - xOffset
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }
}
