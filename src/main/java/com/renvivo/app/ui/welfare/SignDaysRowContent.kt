/*
 * Draws the horizontal strip of sign-in days under the sign task and keeps it scrolled to the
 * current day. It uses the server's day list when that list is non-empty and a generated one
 * otherwise, then passes it with the shared state to signDayItems, which fills the LazyRow. The
 * task item's content lambda builds and invokes a fresh instance on each composition, so the
 * scroll position lives only in the remembered list state.
 */
package com.renvivo.app.ui.welfare

import android.app.Activity
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renvivo.app.data.model.bean.welfare.SignDetail
import com.renvivo.app.data.model.bean.welfare.SignInfo
import kotlinx.coroutines.CoroutineScope

class SignDaysRowContent(
    private val signStatus: SignInfo,
    private val isSigned: Boolean,
    private val themeColor: Color,
    private val itemBgUnselected: Color,
    private val viewModel: WelfareCenterViewModel,
    private val activity: Activity,
    private val coroutineScope: CoroutineScope,
    private val isAnimatingCoins: MutableState<Boolean>,
    private val screenWidthPx: Float,
    private val screenHeightPx: Float,
    private val flyingCoins: SnapshotStateList<FlyingCoin>,
    private val coinBalance: MutableIntState
) {
    @Composable
    operator fun invoke() {
        // 兜底数据：如果后台还没给数据，就手动生成前端的 mock 数据，防止空指针
        val daysList = signStatus.days?.takeIf { it.isNotEmpty() } ?: (1..15).map {
            SignDetail(
                day = it,
                coin = 10,
                status = if (it == 1) "pending" else "locked"
            )
        }

        // Remembered, so the scroll offset survives recomposition even though this object is
        // rebuilt each time.
        val listState = rememberLazyListState()

        // 当前签到天变化时，滚动到对应的天数
        LaunchedEffect(signStatus.dayIndex) {
            (signStatus.dayIndex - 1).takeIf { it >= 0 }?.let { listState.animateScrollToItem(it) }
        }

        LazyRow(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            signDayItems(
                daysList = daysList,
                signStatus = signStatus,
                isSigned = isSigned,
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
            )
        }
    }
}
