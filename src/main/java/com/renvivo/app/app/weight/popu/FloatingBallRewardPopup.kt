/*
 * Wraps a DialogPopup that announces a prize and offers one receive button. Its text and its
 * action both depend on rewardType: 1 means coins, claimed through appViewModel; 4 opens the
 * painted-eggshell window; any other type opens the lottery reward window.
 */
package com.renvivo.app.app.weight.popu

import android.app.Activity
import com.renvivo.app.R
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.fenToYuan
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.weight.popu.floatingball.LotteryRewardWindow
import com.renvivo.app.app.weight.popu.floatingball.PaintedEggshellWindow
import com.renvivo.app.data.model.bean.ad.PrizeResult

/**
 * The floating ball's prize: coins (type 1) are received at once; cash (2, 3) opens the lottery
 * reward window, the painted-eggshell prize (4) its own window. [onAction] runs after the button.
 */
class FloatingBallRewardPopup(private val activity: Activity, private val result: PrizeResult, private val onAction: () -> Unit) {

    /**
     * The title falls back to the default prize title when it is empty. Coins show rewardAmount as
     * it is; every other type passes the amount through fenToYuan first.
     */
    private val popup = DialogPopup(
        activity,
        title = result.title.ifEmpty { getString(R.string.lottery_prize_title) },
        content = if (result.rewardType == 1) getString(R.string.lottery_prize_coin, result.rewardAmount)
        else getString(R.string.lottery_prize_cash, result.rewardAmount.fenToYuan()),
        positiveText = getString(R.string.lottery_prize_receive),
        onPositive = ::receive
    ).apply { setBackPressEnable(false) }

    fun showPopupWindow() = popup.showPopupWindow()

    private fun receive() {
        when (result.rewardType) {
            // The toast appears only when the receive callback delivers a non-null result.
            1 -> appViewModel.lotteryReceive(result.recordId) { if (it != null) showToast(R.string.lottery_prize_received) }
            4 -> PaintedEggshellWindow(activity, result.rewardAmount).show()
            else -> LotteryRewardWindow(activity, result.rewardType, result.rewardAmount).show()
        }
        // onAction runs as soon as the receive step has started, without waiting for the coin
        // claim to finish.
        onAction()
    }
}
