/*
 * Lays out a panel of test buttons that wrap onto new rows, each running one action when tapped.
 * TestView pairs each label with its click handler, and TestButton draws each pair as a Material 3
 * button. The last three buttons call AdUtils directly, two to filter ad networks and one to
 * remove filters.
 */
package com.renvivo.app.ui.test

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.renvivo.app.app.ad.AdNetwork
import com.renvivo.app.app.ad.AdUtils

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TestView() {
    // FlowRow moves buttons onto a new row when the width runs out, and the 8 dp gaps apply both
    // within a row and between rows.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each lambda runs only when its button is clicked, not while the panel is composed.
        TestButton("打开提现页面") { openWithdrawalPage() }
        TestButton("测试Gromore广告") { testGromoreAd() }
        TestButton("测试GromoreNew广告") { testGromoreNewAd() }
        TestButton("测试穿山甲广告") { testPangleAd() }
        TestButton("测试快手广告") { testKuaishouAd() }
        TestButton("测试优量汇广告") { testYouLiangHuiAd() }
        TestButton("测试百度广告") { testBaiduAd() }
        TestButton("测试章鱼广告") { testZhangYuAd() }
        TestButton("测试Ubix广告") { testUbixAd() }
        TestButton("测试倍孜广告") { testBeiZiAd() }
        // These call AdUtils directly with one AdNetwork value instead of a TestViewClicks.kt helper.
        TestButton("测试优推广告", { AdUtils.filterAllNetworks(AdNetwork.YOU_TUI) })
        TestButton("测试泛连广告", { AdUtils.filterAllNetworks(AdNetwork.FUN_LINK) })
        TestButton("清除广告过滤", { AdUtils.removeFilters() })
    }
}

@Composable
fun TestButton(text: String, onClick: () -> Unit) {
    Button(onClick = onClick) {
        Text(text)
    }
}
