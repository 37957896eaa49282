// Stand-in for BannerViewPager (com.zhpan.bannerview): a small working replacement written from the app's callers.
package com.zhpan.bannerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

/**
 * A banner: a ViewPager2 paging the adapter's pages, turning by itself every [interval] ms
 * while its lifecycle is resumed, with a slider indicator drawn along the bottom.
 */
open class BannerViewPager<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager = ViewPager2(context)
    private var adapter: BaseBannerAdapter<T>? = null
    private val handler = Handler(Looper.getMainLooper())
    private var looping = false
    private var lifecycle: Lifecycle? = null
    private var interval = 3000L

    private var sliderWidth = dp(8f)
    private var sliderHeight = dp(2f)
    private var sliderGap = dp(4f)
    private val indicatorMargin = IntArray(4)
    private var normalColor = 0x80FFFFFF.toInt()
    private var checkedColor = 0xFFFFFFFF.toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var scrollPosition = 0
    private var scrollOffset = 0f

    private val turn = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            if (count > 1) {
                // Going past the last page wraps to page 0 with a jump, not a scroll, because next
                // != 0 turns smooth scrolling off. With 3 pages, 0→1 and 1→2 scroll, then 2→0
                // jumps back. In this stub the pages are the data items themselves. The library's
                // looping banner instead keeps scrolling forward through a much larger range of
                // virtual pages, so its return to the first item is never a visible jump.
                val next = (viewPager.currentItem + 1) % count
                viewPager.setCurrentItem(next, next != 0)
            }
            handler.postDelayed(this, interval)
        }
    }

    init {
        setWillNotDraw(false)
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                scrollPosition = position
                scrollOffset = positionOffset
                invalidate()
            }
        })
    }

    fun setAdapter(adapter: BaseBannerAdapter<T>): BannerViewPager<T> = apply { this.adapter = adapter }

    fun getAdapter(): BaseBannerAdapter<T>? = adapter

    /** Attaches the adapter; call after the setters. */
    fun create(): BannerViewPager<T> = create(null)

    fun create(data: List<T>?): BannerViewPager<T> {
        val a = adapter ?: throw IllegalStateException("setAdapter() before create()")
        if (data != null) a.setData(data)
        viewPager.adapter = a
        startLoop()
        return this
    }

    fun refreshData(list: List<T>?) {
        val a = adapter ?: return
        if (viewPager.adapter == null) viewPager.adapter = a
        a.setData(list)
        if (viewPager.currentItem >= a.itemCount) viewPager.setCurrentItem(0, false)
        stopLoop()
        startLoop()
        invalidate()
    }

    fun getData(): List<T> = adapter?.data.orEmpty()

    fun getCurrentItem(): Int = viewPager.currentItem

    fun setCurrentItem(item: Int, smoothScroll: Boolean = true) = viewPager.setCurrentItem(item, smoothScroll)

    fun setInterval(interval: Int): BannerViewPager<T> = apply { this.interval = interval.toLong() }

    fun setIndicatorSliderWidth(width: Int): BannerViewPager<T> = apply { sliderWidth = width; invalidate() }

    fun setIndicatorHeight(height: Int): BannerViewPager<T> = apply { sliderHeight = height; invalidate() }

    fun setIndicatorSliderGap(gap: Int): BannerViewPager<T> = apply { sliderGap = gap; invalidate() }

    fun setIndicatorMargin(left: Int, top: Int, right: Int, bottom: Int): BannerViewPager<T> = apply {
        indicatorMargin[0] = left; indicatorMargin[1] = top; indicatorMargin[2] = right; indicatorMargin[3] = bottom
        invalidate()
    }

    fun setIndicatorSliderColor(normalColor: Int, checkedColor: Int): BannerViewPager<T> = apply {
        this.normalColor = normalColor
        this.checkedColor = checkedColor
        invalidate()
    }

    /** Turns pages only while [lifecycle] is resumed; stops for good when it is destroyed. */
    fun registerLifecycleObserver(lifecycle: Lifecycle): BannerViewPager<T> {
        this.lifecycle = lifecycle
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = startLoop()
            override fun onPause(owner: LifecycleOwner) = stopLoop()
            override fun onDestroy(owner: LifecycleOwner) = stopLoop()
        })
        return this
    }

    fun startLoop() {
        if (looping || (adapter?.itemCount ?: 0) <= 1) return
        if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false) return
        looping = true
        handler.postDelayed(turn, interval)
    }

    fun stopLoop() {
        looping = false
        handler.removeCallbacks(turn)
    }

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val count = adapter?.itemCount ?: 0
        if (count <= 1) return
        val total = count * sliderWidth + (count - 1) * sliderGap
        val left0 = (width - total) / 2f + indicatorMargin[0] - indicatorMargin[2]
        val bottom = height - indicatorMargin[3].toFloat()
        val top = bottom - sliderHeight
        val radius = sliderHeight / 2f
        paint.color = normalColor
        for (i in 0 until count) {
            val left = left0 + i * (sliderWidth + sliderGap)
            rect.set(left, top, left + sliderWidth, bottom)
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
        val checkedLeft = left0 + (scrollPosition + scrollOffset) * (sliderWidth + sliderGap)
        rect.set(checkedLeft, top, checkedLeft + sliderWidth, bottom)
        paint.color = checkedColor
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    private fun dp(value: Float) = (value * resources.displayMetrics.density + 0.5f).toInt()
}
