/*
 * Adapts TitleBar callbacks to two optional lambdas. A null onRightClick makes right taps do
 * nothing.
 */
package com.renvivo.app.app.weight.title

import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/** Title bar clicks as lambdas; without [leftClick] the back icon goes back. */
class DefaultTitleBarListener(
    private val leftClick: ((TitleBar) -> Unit)? = null,
    private val onRightClick: ((TitleBar) -> Unit)? = null,
) : OnTitleBarListener {

    /**
     * invoke returns Unit, which is never null, so the elvis falls back to going back only when
     * leftClick itself is null. If no activity is found from the bar's context, the tap does
     * nothing.
     */
    override fun onLeftClick(titleBar: TitleBar) {
        @Suppress("DEPRECATION")
        leftClick?.invoke(titleBar) ?: ActivityUtils.getActivityByContext(titleBar.context)?.onBackPressed()
    }

    override fun onRightClick(titleBar: TitleBar) {
        onRightClick?.invoke(titleBar)
    }
}
