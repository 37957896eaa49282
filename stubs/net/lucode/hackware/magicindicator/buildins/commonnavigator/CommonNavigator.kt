// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator.buildins.commonnavigator).
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * A strip of tabs from a [CommonNavigatorAdapter] with its indicator over them. In adjust mode
 * the tabs share the width equally; otherwise they keep their size and the strip scrolls.
 */
open class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {

    var isAdjustMode = false

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            if (field === value) return
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
            if (attached) rebuild()
        }

    private val observer = object : DataSetObserver() {
        override fun onChanged() = rebuild()
    }
    private var attached = false
    private var scrollView: HorizontalScrollView? = null
    private val titles = LinearLayout(context)
    private var indicator: IPagerIndicator? = null
    private val positions = ArrayList<PositionData>()
    private var selected = 0

    init {
        titles.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> providePositions() }
    }

    fun getPagerTitleView(index: Int): IPagerTitleView? = titles.getChildAt(index) as? IPagerTitleView

    fun getPagerIndicator(): IPagerIndicator? = indicator

    private fun rebuild() {
        removeAllViews()
        (titles.parent as? ViewGroup)?.removeView(titles)
        titles.removeAllViews()
        val a = adapter ?: return
        val count = a.getCount()
        val frame = FrameLayout(context)
        for (i in 0 until count) {
            val view = a.getTitleView(context, i) as? View ?: continue
            val params = if (isAdjustMode) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            titles.addView(view, params)
        }
        frame.addView(titles, LayoutParams(if (isAdjustMode) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        indicator = a.getIndicator(context)
        (indicator as? View)?.let { frame.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        if (isAdjustMode) {
            scrollView = null
            addView(frame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } else {
            val scroll = HorizontalScrollView(context).apply {
                isHorizontalScrollBarEnabled = false
                isFillViewport = true
                addView(frame, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            }
            scrollView = scroll
            addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        if (selected >= count) selected = 0
        onPageSelected(selected)
    }

    private fun providePositions() {
        positions.clear()
        for (i in 0 until titles.childCount) {
            val v = titles.getChildAt(i)
            val data = PositionData().apply {
                left = v.left; top = v.top; right = v.right; bottom = v.bottom
                // Any TextView tab gets its content bounds from its measured text. The library
                // takes content bounds only from tabs that report them, and uses the whole tab for
                // any other tab.
                val textWidth = (v as? TextView)?.let { it.paint.measureText(it.text.toString()).toInt() } ?: v.width
                contentLeft = left + (v.width - textWidth) / 2
                contentRight = contentLeft + textWidth
                contentTop = top
                contentBottom = bottom
            }
            positions.add(data)
        }
        indicator?.onPositionDataProvide(positions)
        scrollTo(selected)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        val count = titles.childCount
        // Tells only the tab being left and the next one, always with leftToRight true and the raw
        // offset. The library's navigator also works out the scroll direction and completes enter
        // and leave for tabs skipped by a fast scroll.
        if (position in 0 until count && positionOffset > 0f && position + 1 < count) {
            getPagerTitleView(position)?.onLeave(position, count, positionOffset, true)
            getPagerTitleView(position + 1)?.onEnter(position + 1, count, positionOffset, true)
        }
    }

    override fun onPageSelected(position: Int) {
        selected = position
        val count = titles.childCount
        for (i in 0 until count) {
            val title = getPagerTitleView(i) ?: continue
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        indicator?.onPageSelected(position)
        scrollTo(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }

    override fun onAttachToMagicIndicator() {
        attached = true
        rebuild()
    }

    override fun onDetachFromMagicIndicator() {
        attached = false
    }

    override fun notifyDataSetChanged() = rebuild()

    /** Keeps the selected tab in the middle of a scrolling strip. */
    private fun scrollTo(position: Int) {
        val scroll = scrollView ?: return
        val data = positions.getOrNull(position) ?: return
        scroll.smoothScrollTo(data.horizontalCenter() - scroll.width / 2, 0)
    }
}
