package com.renvivo.app.ad

import com.google.gson.Gson
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.data.model.bean.ad.AdRule
import com.tencent.mmkv.MMKV

/**
 * The test ad rule: positions 1, 2, 4, 5, 9, 13, 14, 16, 20, 30, 34, 35 on (space "sp<n>", scene
 * "sc<n>", TopOn), 15 off; [closing] is a closing window of position 4.
 */
fun testAdRule(status: Int = 1, clickCloseNum: Int = 3, closing: String? = null): AdRule {
    val rules = listOf(1, 2, 4, 5, 9, 13, 14, 15, 16, 20, 30, 34, 35).joinToString(",") { p ->
        val window = if (p == 4 && closing != null) ""","closingTime":[$closing]""" else ""
        """{"position":$p,"spaceId":"sp$p","sceneId":"sc$p","isEnable":${p != 15},"platform":1$window}"""
    }
    return Gson().fromJson(
        """{"status":$status,"toponAppId":"a-test","toponAppKey":"k-test","clickCloseNum":$clickCloseNum,"ruleList":[$rules]}""",
        AdRule::class.java
    )
}

/** A fresh day: MMKV emptied (close counts, ad-free time) and [testAdRule] parsed. */
fun parseTestAdRule(rule: AdRule = testAdRule()) {
    startAdTestServer()
    MMKV.defaultMMKV().clearAll()
    AdUtils.parse(rule)
}
