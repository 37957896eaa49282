package com.renvivo.app.ui.welfare

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.renvivo.app.R
import com.renvivo.app.data.model.bean.welfare.SignDetail
import com.renvivo.app.data.model.bean.welfare.SignInfo
import kotlinx.coroutines.CoroutineScope

/** The welfare centre tab: the coin balance and the sign-in, video and shopping tasks. */
class WelfareCenterFragment : Fragment() {

    private val viewModel: WelfareCenterViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { WelfareCenterScreen(viewModel, requireActivity()) } }

    override fun onResume() {
        super.onResume()
        viewModel.loadHome()
    }
}

@Composable
private fun WelfareCenterScreen(viewModel: WelfareCenterViewModel, activity: Activity) {
    val home = viewModel.home ?: return
    val scope = rememberCoroutineScope()
    val isAnimatingCoins = remember { mutableStateOf(false) }
    val flyingCoins = remember { mutableStateListOf<FlyingCoin>() }
    val coinBalance = remember { mutableIntStateOf(home.coinBalance.toInt()) }
    LaunchedEffect(home.coinBalance) { if (!isAnimatingCoins.value) coinBalance.intValue = home.coinBalance.toInt() }
    val metrics = LocalContext.current.resources.displayMetrics
    val width = metrics.widthPixels.toFloat()
    val height = metrics.heightPixels.toFloat()
    val btnBg = Brush.horizontalGradient(listOf(Color(0xFFFFE16B), Color(0xFFFFB300)))
    val btnText = Color(0xFF4A3424)
    Box(Modifier.fillMaxSize().background(Color(0xFFFFF8E6))) {
        LazyColumn {
            item { Text("我的金币 ${coinBalance.intValue}", Modifier.padding(16.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold) }
            item {
                with(SignDayTaskItem(home.signInfo, btnBg, btnText, viewModel, activity, scope, isAnimatingCoins, width, height,
                    flyingCoins, coinBalance, Color(0xFFFFB300), Color(0xFFF5F5F5))) { invoke() }
            }
            item { with(VideoTaskItem(home.videoInfo, btnBg, btnText, viewModel, activity, scope, isAnimatingCoins, width, height, flyingCoins, coinBalance)) { invoke() } }
            item { with(ShoppingTaskItem(home.shoppingInfo, btnBg, btnText, viewModel, activity, scope, isAnimatingCoins, width, height, flyingCoins, coinBalance)) { invoke() } }
        }
        flyingCoins.forEach { key(it) { FlyingCoinView(it) } }
    }
}

@Composable
private fun FlyingCoinView(coin: FlyingCoin) {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(coin) { progress.animateTo(1f, tween(COIN_FLIGHT_MS)) }
    Image(
        painterResource(R.drawable.ic_coin_more), null,
        Modifier.offset { IntOffset((coin.startX * (1 - progress.value)).toInt(), (coin.startY * (1 - progress.value)).toInt()) }.size(24.dp)
    )
}

/** One task row: its title and description, the action button, and [content] below them. */
@Composable
fun TaskItem(
    title: String,
    desc: String,
    btnText: String,
    btnBg: Brush,
    btnTextColor: Color,
    onClick: () -> Unit,
    content: @Composable () -> Unit = {}
) {
    Column(Modifier.fillMaxWidth().padding(16.dp, 6.dp).clip(RoundedCornerShape(12.dp)).background(Color.White).padding(vertical = 12.dp)) {
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF333333))
                Text(desc, fontSize = 12.sp, color = Color(0xFF999999))
            }
            Box(Modifier.clip(RoundedCornerShape(50)).background(btnBg).clickable(onClick = onClick).padding(16.dp, 6.dp)) {
                Text(btnText, color = btnTextColor, fontSize = 14.sp)
            }
        }
        content()
    }
}

/** The sign-in days: each day's coins, ticked once signed; today's signs in when tapped. */
fun LazyListScope.signDayItems(
    daysList: List<SignDetail>,
    signStatus: SignInfo,
    isSigned: Boolean,
    themeColor: Color,
    itemBgUnselected: Color,
    viewModel: WelfareCenterViewModel,
    activity: Activity,
    coroutineScope: CoroutineScope,
    isAnimatingCoins: MutableState<Boolean>,
    screenWidthPx: Float,
    screenHeightPx: Float,
    flyingCoins: SnapshotStateList<FlyingCoin>,
    coinBalance: MutableIntState
) {
    items(daysList) { day ->
        val isToday = day.day == signStatus.dayIndex
        val onClick = SignTaskClickAction(isSigned, viewModel, activity, coroutineScope, isAnimatingCoins, screenWidthPx,
            screenHeightPx, flyingCoins, coinBalance)
        Column(
            Modifier.width(56.dp).clip(RoundedCornerShape(8.dp)).background(if (isToday) themeColor else itemBgUnselected)
                .clickable(enabled = isToday, onClick = onClick).padding(vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("+${day.coin}", fontSize = 14.sp, color = Color(0xFF4A3424))
            Text(if (day.status == "signed") "✓" else "第${day.day}天", fontSize = 12.sp, color = Color(0xFF666666))
        }
    }
}
