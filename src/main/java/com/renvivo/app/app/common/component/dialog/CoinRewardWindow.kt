/*
 * Draws a card that announces a coin reward and closes its hosting window when a button is tapped.
 * ContentWindow builds a rounded gradient card with a coin picture overlapping its top edge, then
 * uses buttonType to choose between one wide button and a pair of buttons. CoinRewardWindow
 * extends BaseComposeWindow and renders ContentWindow with itself as the window, so every button
 * runs its callback first and then dismisses. Preview renders the same content with a null window,
 * so taps there only run the callbacks.
 */
package com.renvivo.app.app.common.component.dialog

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renvivo.app.R
import com.renvivo.app.app.base.BaseComposeWindow
import com.renvivo.app.app.ext.onClick

// ================== 弹窗展示部分 ==================
/**
 * 奖励金币弹窗的内容部分。
 * @param onReceiveClick 收取金币按钮的点击回调。
 * @param onWatchMoreClick 再看一个按钮的点击回调。
 */
@Composable
fun ContentWindow(
    window: BaseComposeWindow?,
    coinAmount: Int=10000,
    buttonType: CoinRewardWindow.ButtonType = CoinRewardWindow.ButtonType.SINGLE_RECEIVE,
    onReceiveClick: () -> Unit = {},
    onWatchMoreClick: (() -> Unit)? = null
) {
    // The outer box fills the whole window and centres the card vertically, so the space around
    // the card stays uncovered by it.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // 根容器：只负责定义整个可见区域的大小和内边距。
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // The top padding is applied before clip and background, so the first 70dp stay
            // transparent and the card body starts below them. The coin picture (130dp tall,
            // pinned to the top) hangs 60dp into the card, which is why the first spacer below is
            // 60dp: 70 + 60 = 130 puts the title just under the picture. The gradient endY is in
            // pixels, so the card is plain white below 400px. The bottom padding comes after the
            // background and stays inside the coloured area.
            Column(
                modifier = Modifier
                    .padding(top = 70.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(24.dp))
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color(0xFFFFF9DE),
                                Color(0xFFE8FFF0),
                                Color.White
                            ),
                            startY = 0f,
                            endY = 400f
                        )
                    )
                    .padding(bottom = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A. 留出空间
                Spacer(modifier = Modifier.height(60.dp))

                // B. 标题
                Text(
                    text = "恭喜获得",
                    color = Color(0xFF4A3424),
                    fontSize = 26.sp,
                    fontWeight = FontWeight.ExtraBold
                )

                // This gap separates the title from the amount row. Changing it moves the buttons
                // down as well, because the column is laid out from the top.
                Spacer(modifier = Modifier.height(20.dp))

                // C. 金币奖励区域
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The row aligns its children to the bottom, so "+", the number and "金币" share
                    // a baseline area even though their font sizes differ.
                    Text(
                        text = "+",
                        color = Color(0xFFFF8C00),
                        fontSize = 40.sp,
                        fontWeight = FontWeight.Normal,

                        )
                    // The amount is shown as plain toString(), with no grouping, so the preview's
                    // 91000 appears as "91000". Turning off font padding trims the extra space
                    // above and below the large digits, which keeps their bottom in line with the
                    // smaller texts.
                    Text(
                        text = coinAmount.toString(),
                        style = TextStyle(
                            color = Color(0xFFFF8C00),
                            fontSize = 50.sp,
                            fontWeight = FontWeight.Bold,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                    // This adds a small gap between the number and the unit label.
                    Spacer(modifier = Modifier.width(4.dp))
                    // The 8dp bottom padding lifts the smaller label so that it sits visually
                    // level with the foot of the 50sp digits.
                    Text(
                        text = "金币",
                        modifier = Modifier
                            .padding(bottom = 8.dp),
                        color = Color(0xFFFF8C00),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                // This gap separates the amount row from whichever button layout follows.
                Spacer(modifier = Modifier.height(30.dp))

                // D. 按钮区域 (根据 ButtonType 切换)
                // 单按钮 "开心收下"
                if(buttonType == CoinRewardWindow.ButtonType.SINGLE_RECEIVE){

                    // This is the single-button layout. RoundedCornerShape(50) is a percentage,
                    // which turns the box into a pill, and the clip also bounds the tap area. The
                    // box's height comes from the background image below.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 36.dp)
                            .wrapContentHeight()
                            .clip(RoundedCornerShape(50))
                            .onClick {
                                // The callback runs before dismiss, so the caller can act while
                                // the window is still open. With a null window, as in Preview,
                                // only the callback runs.
                                onReceiveClick()
                                window?.dismiss()
                            },
                        contentAlignment = Alignment.Center
                    ) {

                        // The image is scaled with FillWidth, so its height follows the button
                        // width; the label is drawn on top of it.
                        Image(
                            painter = painterResource(R.drawable.bt_ad_welfare_dialog_btn),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth
                        )
                        // The label is centred over the image by the box's contentAlignment.
                        Text(
                            text = "开心收下",
                            color = Color.Black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }

                }else {

                    // "领取" 和 "再看一个" 按钮
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // 领取按钮
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(52.dp)
                                .clip(RoundedCornerShape(50))
                                .background(Brush.horizontalGradient(listOf(Color(0xFFEEEEEE), Color(0xFFDDDDDD))))
                                .clickable {
                                    // The same order applies here as in the single button:
                                    // callback first, then dismiss.
                                    onReceiveClick()
                                    window?.dismiss()
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // This grey "领取" button is the plain option that sits next to "再看一个".
                            Text(text = "领取", color = Color(0xFF999999), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        }

                        // Both buttons use weight(1f), so they split the remaining width equally
                        // around this fixed 16dp gap.
                        Spacer(modifier = Modifier.width(16.dp))

                    // This branch is reached for every type other than SINGLE_RECEIVE, which with
                    // the current enum means only RECEIVE_AND_WATCH_MORE.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(52.dp)
                            .clip(RoundedCornerShape(50))
                            .background(Brush.horizontalGradient(listOf(Color(0xFFB5FF78), Color(0xFF42E695))))
                            .clickable {
                                // 调用外部传入的回调
                                onWatchMoreClick?.invoke()
                                // When onWatchMoreClick is null, the button is still shown and a
                                // tap only dismisses the window.
                                window?.dismiss()
                                          },
                        contentAlignment = Alignment.Center
                    ) {
                        // This is the label for the watch-more button, in black over the green
                        // gradient.
                        Text(
                            text = "再看一个",
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                }
            }

            // 顶部的金币和光晕 (最后绘制，在最上层)
            Image(
                painter = painterResource(id = R.drawable.ic_coin_more),
                contentDescription = "Reward Coins",
                modifier = Modifier
                    .size(130.dp)
                    .align(Alignment.TopCenter) // 直接在 Box 中对齐
            )
        }
    }
}

/**
 * This is a design-time preview. It passes window = null, so tapping a button never dismisses
 * anything.
 */
@Preview
@Composable
fun Preview(){
    // The preview uses a five-digit amount, which tests whether the amount row still fits at the
    // 50sp size.
    ContentWindow(
        window =null,
        coinAmount=91000,
        buttonType=CoinRewardWindow.ButtonType.SINGLE_RECEIVE,
        onReceiveClick = {
                         },
        onWatchMoreClick= {
        }
    )
}

/**
 * 奖励金币弹窗：[ContentWindow] shown over [activity]. [ButtonType.RECEIVE_AND_WATCH_MORE] adds
 * "再看一个", which runs [onWatchMoreClick].
 */
class CoinRewardWindow(
    activity: Activity,
    private val coinAmount: Int,
    private val buttonType: ButtonType = ButtonType.SINGLE_RECEIVE,
    private val onReceiveClick: () -> Unit = {},
    private val onWatchMoreClick: (() -> Unit)? = null
) : BaseComposeWindow(activity) {

    // SINGLE_RECEIVE shows one "开心收下" button. RECEIVE_AND_WATCH_MORE shows "领取" and "再看一个" side by
    // side.
    enum class ButtonType { SINGLE_RECEIVE, RECEIVE_AND_WATCH_MORE }

    // The window passes itself as window, which is what lets every button close it after running
    // its callback. The constructor values are handed over unchanged.
    @Composable
    override fun Content() = ContentWindow(this, coinAmount, buttonType, onReceiveClick, onWatchMoreClick)
}
