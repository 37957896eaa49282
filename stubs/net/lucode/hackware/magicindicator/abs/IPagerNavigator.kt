// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator.abs): written from the app's callers.
package net.lucode.hackware.magicindicator.abs

/** What a [net.lucode.hackware.magicindicator.MagicIndicator] shows: told the pager's scrolling. */
interface IPagerNavigator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)

    fun onAttachToMagicIndicator()

    fun onDetachFromMagicIndicator()

    fun notifyDataSetChanged()
}
