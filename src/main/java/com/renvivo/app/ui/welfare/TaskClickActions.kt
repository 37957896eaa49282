package com.renvivo.app.ui.welfare

import android.app.Activity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.anythink.core.api.ATAdInfo
import com.renvivo.app.app.ad.base.AdSceneType
import com.renvivo.app.app.ad.interfaces.RewardVideoListener
import com.renvivo.app.app.ad.utils.RewardVideoAdUtils
import com.renvivo.app.app.common.component.dialog.CoinRewardWindow
import com.renvivo.app.app.ext.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A flight of coins lasts this long. */
const val COIN_FLIGHT_MS = 800

/** A coin flying from where it was won to the balance at the top left. */
class FlyingCoin(val startX: Float, val startY: Float)

/** A task button's action; a won reward shows its window, flies coins to the balance and sets it. */
abstract class TaskClickAction(
    protected val viewModel: WelfareCenterViewModel,
    protected val activity: Activity,
    private val coroutineScope: CoroutineScope,
    private val isAnimatingCoins: MutableState<Boolean>,
    private val screenWidthPx: Float,
    private val screenHeightPx: Float,
    private val flyingCoins: SnapshotStateList<FlyingCoin>,
    private val coinBalance: MutableIntState
) : () -> Unit {

    protected fun reward(coin: Int, balance: Long) {
        CoinRewardWindow(activity, coin).show()
        coroutineScope.launch {
            isAnimatingCoins.value = true
            repeat(5) {
                flyingCoins += FlyingCoin(screenWidthPx / 2, screenHeightPx / 2)
                delay(80)
            }
            delay(COIN_FLIGHT_MS.toLong())
            flyingCoins.clear()
            coinBalance.intValue = balance.toInt()
            isAnimatingCoins.value = false
        }
    }
}

class SignTaskClickAction(
    private val isSigned: Boolean,
    viewModel: WelfareCenterViewModel, activity: Activity, coroutineScope: CoroutineScope,
    isAnimatingCoins: MutableState<Boolean>, screenWidthPx: Float, screenHeightPx: Float,
    flyingCoins: SnapshotStateList<FlyingCoin>, coinBalance: MutableIntState
) : TaskClickAction(viewModel, activity, coroutineScope, isAnimatingCoins, screenWidthPx, screenHeightPx, flyingCoins, coinBalance) {
    override fun invoke() {
        if (isSigned) showToast("今日已签到") else viewModel.sign(::reward)
    }
}

/** Plays the coin reward video; a verified reward claims the task. */
class VideoTaskClickAction(
    private val isVideoComplete: Boolean,
    viewModel: WelfareCenterViewModel, activity: Activity, coroutineScope: CoroutineScope,
    isAnimatingCoins: MutableState<Boolean>, screenWidthPx: Float, screenHeightPx: Float,
    flyingCoins: SnapshotStateList<FlyingCoin>, coinBalance: MutableIntState
) : TaskClickAction(viewModel, activity, coroutineScope, isAnimatingCoins, screenWidthPx, screenHeightPx, flyingCoins, coinBalance) {
    override fun invoke() {
        if (isVideoComplete) {
            showToast("今日任务已完成")
            return
        }
        val transId = viewModel.transId()
        RewardVideoAdUtils.showAd(AdSceneType.REWARD_VIDEO_COIN, object : RewardVideoListener {
            override fun onAdClose(isRewardVerify: Boolean, atAdInfo: ATAdInfo?) {
                if (isRewardVerify) viewModel.video(transId, ::reward)
            }
        })
    }
}

class ShoppingTaskClickAction(
    private val isShoppingComplete: Boolean,
    viewModel: WelfareCenterViewModel, activity: Activity, coroutineScope: CoroutineScope,
    isAnimatingCoins: MutableState<Boolean>, screenWidthPx: Float, screenHeightPx: Float,
    flyingCoins: SnapshotStateList<FlyingCoin>, coinBalance: MutableIntState
) : TaskClickAction(viewModel, activity, coroutineScope, isAnimatingCoins, screenWidthPx, screenHeightPx, flyingCoins, coinBalance) {
    override fun invoke() {
        if (isShoppingComplete) showToast("今日任务已完成") else viewModel.shopping(::reward)
    }
}
