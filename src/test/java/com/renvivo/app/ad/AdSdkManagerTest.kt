/*
 * Checks that parsing an ad rule starts the ad SDKs. A rule listing sp1 registers that space with
 * StandInMediation. After the default test rule is parsed, CJMobileAd reports initialized and
 * StandInMediation holds Constant.WX_APPID_PARENT as its wxAppId.
 */
package com.renvivo.app.ad

import cj.mobile.CJMobileAd
import com.anythink.core.common.StandInMediation
import com.google.gson.Gson
import com.renvivo.app.app.Constant
import com.renvivo.app.data.model.bean.ad.AdRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rule starts the ad SDKs, TopOn with the rule's app id and key. */
@RunWith(RobolectricTestRunner::class)
class AdSdkManagerTest {

    @Test
    fun parsingTheRuleStartsTheSdks() {
        parseTestAdRule(Gson().fromJson("""{"ruleList":[{"position":1,"spaceId":"sp1","isEnable":true,"platform":2}]}""", AdRule::class.java))
        assertNotNull(StandInMediation.checkRequest("sp1"))
        // The default rule replaces the earlier one rather than adding to it, so sp1 must no
        // longer be registered.
        parseTestAdRule()
        assertNull(StandInMediation.checkRequest("sp1"))
        assertTrue(CJMobileAd.isInitialized)
        assertEquals(Constant.WX_APPID_PARENT, StandInMediation.wxAppId)
    }
}
