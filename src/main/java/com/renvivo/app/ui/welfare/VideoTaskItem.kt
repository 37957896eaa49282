/*
 * Renders the video task row in the same way as the shopping task. A completion flag from the
 * finished and maximum counts drives the title fallback, progress text, button label and colours.
 * Clicks go to a VideoTaskClickAction built from the forwarded animation, balance, screen size and
 * scope values, none of which are read here.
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
import com.renvivo.app.data.model.bean.welfare.VideoInfo
import kotlinx.coroutines.CoroutineScope

class VideoTaskItem(
    private val videoStatus: VideoInfo,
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
        // Counts as done only when maxCount is positive and has been reached: 2/2 or 3/2 is
        // complete, while 0/0 stays open.
        val isVideoComplete = videoStatus.maxCount > 0 && videoStatus.finishedCount >= videoStatus.maxCount

        TaskItem(
            title = videoStatus.title.takeIf { it.isNotEmpty() } ?: "看激励视频赚金币",
            desc = "每日可完成 ${videoStatus.finishedCount}/${videoStatus.maxCount} 次",
            btnText = if (isVideoComplete) "已完成" else "去观看",
            btnBg = if (isVideoComplete) Brush.horizontalGradient(listOf(Color.LightGray, Color.LightGray)) else btnBgColor,
            btnTextColor = if (isVideoComplete) Color.White else btnTextColor,
            onClick = VideoTaskClickAction(
            isVideoComplete = isVideoComplete,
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
