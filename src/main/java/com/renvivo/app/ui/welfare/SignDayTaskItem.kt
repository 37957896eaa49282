/*
 * Renders the daily sign-in task row. It finds today's entry among the sign days and derives from
 * it whether today is signed and how many coins it pays, then styles the title, description and
 * button from that. The click goes to a SignTaskClickAction, and the body under the row is a
 * SignDaysRowContent. Both receive the same shared animation, balance, screen size and scope
 * objects, which this class only forwards.
 */
package com.renvivo.app.ui.welfare

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.renvivo.app.data.model.bean.welfare.SignInfo
import kotlinx.coroutines.CoroutineScope

class SignDayTaskItem(
    private val signStatus: SignInfo,
    private val btnBgColor: Brush,
    private val btnTextColor: Color,
    private val viewModel: WelfareCenterViewModel,
    private val activity: Activity,
    private val coroutineScope: CoroutineScope,
    private val isAnimatingCoins: MutableState<Boolean>,
    private val screenWidthPx: Float,
    private val screenHeightPx: Float,
    private val flyingCoins: SnapshotStateList<FlyingCoin>,
    private val coinBalance: MutableIntState,
    private val themeColor: Color,
    private val itemBgUnselected: Color
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Matches on the day field rather than on list position. If days is null or no entry has
        // that day, the detail is null, so today counts as unsigned and offers 0 coins. This
        // lookup has no placeholder list, unlike the row content below.
        val currentDetail = signStatus.days?.find { it.day == signStatus.dayIndex }
        // Only this exact status string marks today as signed; any other value, including null,
        // leaves the button active.
        val isTodaySigned = currentDetail?.status == "signed"
        val currentCoin = currentDetail?.coin ?: 0

        TaskItem(
            title = signStatus.title.takeIf { it.isNotEmpty() } ?: "连续签到领金币",
            desc = if (isTodaySigned) "今日已签到" else "今日签到可得 $currentCoin 金币",
            btnText = if (isTodaySigned) "已签到" else "去签到",
            btnBg = if (isTodaySigned) Brush.horizontalGradient(listOf(Color.LightGray, Color.LightGray)) else btnBgColor,
            btnTextColor = if (isTodaySigned) Color.White else btnTextColor,
            onClick = SignTaskClickAction(
            isSigned = isTodaySigned,
            viewModel = viewModel,
            activity = activity,
            coroutineScope = coroutineScope,
            isAnimatingCoins = isAnimatingCoins,
            screenWidthPx = screenWidthPx,
            screenHeightPx = screenHeightPx,
            flyingCoins = flyingCoins,
            coinBalance = coinBalance
        ),
            content = {
            SignDaysRowContent(
            signStatus = signStatus,
            isSigned = isTodaySigned,
            themeColor = themeColor,
            itemBgUnselected = itemBgUnselected,
            viewModel = viewModel,
            activity = activity,
            coroutineScope = coroutineScope,
            isAnimatingCoins = isAnimatingCoins,
            screenWidthPx = screenWidthPx,
            screenHeightPx = screenHeightPx,
            flyingCoins = flyingCoins,
            coinBalance = coinBalance
        )()
        }
        )
    }
}
