package com.renvivo.app.app.ext

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.renvivo.app.R
import com.renvivo.app.app.weight.indicator.GradientLinePagerIndicator
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Tabs for a ViewPager2: one title per entry of [titles] and an underline under the selected one,
 * following the pager as it scrolls; a tap on a title turns to its page.
 *
 * [miniThan] spreads the tabs evenly over the width (for a few tabs) instead of letting each take
 * its text's width. The screens style the tabs through the hooks: a title view and its index
 * (`setupTitleView`, `pagerTitleBinder`, `titleAction`, `tabTextStyle`, all alike), the
 * underline (`setupIndicator`, `indicator`, `indicatorAction`), a tap on a title
 * ([onPagerTitleClick]) and the page that becomes selected with its title ([onPageSelected]).
 */
fun MagicIndicator.bindViewPager2(
    viewPager: ViewPager2,
    titles: List<String>,
    miniThan: Boolean = false,
    setupTitleView: ((SimplePagerTitleView, Int) -> Unit)? = null,
    pagerTitleBinder: ((SimplePagerTitleView, Int) -> Unit)? = null,
    titleAction: ((SimplePagerTitleView, Int) -> Unit)? = null,
    tabTextStyle: ((SimplePagerTitleView, Int) -> Unit)? = null,
    setupIndicator: ((GradientLinePagerIndicator) -> Unit)? = null,
    indicator: ((GradientLinePagerIndicator) -> Unit)? = null,
    indicatorAction: ((GradientLinePagerIndicator) -> Unit)? = null,
    onPagerTitleClick: ((Int) -> Unit)? = null,
    onPageSelected: ((SimplePagerTitleView?, Int) -> Unit)? = null,
) {
    val navigator = CommonNavigator(context)
    navigator.isAdjustMode = miniThan
    navigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int = titles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView =
            SimplePagerTitleView(context).apply {
                text = titles[index]
                textSize = 15f
                setSelectedColor(ContextCompat.getColor(context, R.color.colorPrimary))
                setOnClickListener {
                    onPagerTitleClick?.invoke(index)
                    viewPager.currentItem = index
                }
                listOfNotNull(setupTitleView, pagerTitleBinder, titleAction, tabTextStyle).forEach { it(this, index) }
            }

        override fun getIndicator(context: Context): IPagerIndicator =
            GradientLinePagerIndicator(context).apply {
                mode = LinePagerIndicator.MODE_EXACTLY
                lineWidth = 16f.dp
                lineHeight = 3f.dp
                setColors(ContextCompat.getColor(context, R.color.colorPrimary))
                listOfNotNull(setupIndicator, indicator, indicatorAction).forEach { it(this) }
            }
    }
    this.navigator = navigator
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@bindViewPager2.onPageSelected(position)
            onPageSelected?.invoke(navigator.getPagerTitleView(position) as? SimplePagerTitleView, position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@bindViewPager2.onPageScrollStateChanged(state)
        }
    })
}
