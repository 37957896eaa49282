/*
 * Handles the title bar's back action on the publish screen: the keyboard is hidden, then the
 * activity either offers a save-or-discard draft popup when it holds content, or closes at once.
 */
package com.renvivo.app.ui.moment

import com.renvivo.app.app.weight.popu.SaveMomentDraftPopup
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.bar.TitleBar

class TitleBarBackHandler(
    private val titleBar: TitleBar,
    private val activity: PublishMomentActivity
) : (TitleBar) -> Unit {

    override fun invoke(bar: TitleBar) {

        // Uses the constructor's title bar rather than the invoked bar argument; runs on both
        // branches.
        KeyboardUtils.hideSoftInput(titleBar)

        // Ask whether to keep the unsaved moment as a draft before leaving
        if (activity.checkHasData()) {
            // Each popup callback is given the activity.
            SaveMomentDraftPopup(
                activity,
                positiveListener = SaveDraftCallback(
                    activity
                ),
                negativeListener = DiscardDraftCallback(activity)
            ).showPopupWindow()
        } else {
            activity.finish()
        }
    }
}
