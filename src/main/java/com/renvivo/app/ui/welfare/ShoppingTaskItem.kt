/*
 * Renders the shopping task row of the welfare list: it derives a completion flag from the task
 * counts and uses it to pick the title fallback, progress text, button label and colours. Clicks
 * are handed to a ShoppingTaskClickAction. The animation flag, coin list, balance, screen size and
 * scope are never read here and are only forwarded to that action, so callers must pass the same
 * instances the rest of the screen uses.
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
import com.renvivo.app.data.model.bean.welfare.ShoppingInfo
import kotlinx.coroutines.CoroutineScope

class ShoppingTaskItem(
    private val shoppingStatus: ShoppingInfo,
    private val btnBgColor: Brush,
    private val btnTextColor: Color,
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
    operator fun LazyItemScope.invoke() {
        // Requires a positive maxCount, so a 0/0 task never counts as done, while 3 finished of 3,
        // or 4 of 3, does.
        val isShoppingComplete = shoppingStatus.maxCount > 0 && shoppingStatus.finishedCount >= shoppingStatus.maxCount

        TaskItem(
            title = shoppingStatus.title.takeIf { it.isNotEmpty() } ?: "逛抖音官方商城",
            desc = "每日可完成 ${shoppingStatus.finishedCount}/${shoppingStatus.maxCount} 次",
            btnText = if (isShoppingComplete) "已完成" else "去完成",
            btnBg = if (isShoppingComplete) Brush.horizontalGradient(listOf(Color.LightGray, Color.LightGray)) else btnBgColor,
            btnTextColor = if (isShoppingComplete) Color.White else btnTextColor,
            onClick = ShoppingTaskClickAction(
            isShoppingComplete = isShoppingComplete,
            viewModel = viewModel,
            activity = activity,
            coroutineScope = coroutineScope,
            isAnimatingCoins = isAnimatingCoins,
            screenWidthPx = screenWidthPx,
            screenHeightPx = screenHeightPx,
            flyingCoins = flyingCoins,
            coinBalance = coinBalance
        )
        )
    }
}
