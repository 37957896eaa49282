/*
 * Exercises the rule checks in AdUtils using rules loaded with parseTestAdRule. It covers
 * per-position enablement, space and scene lookup, a rule status of zero, VIP state, a daily close
 * cap, a closing time window and granted ad-free time. The parsed rule is global, so each test
 * parses its own before asserting. VIP state lives in appViewModel and is reset after every test.
 */
package com.renvivo.app.ad

import com.google.gson.Gson
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.appViewModel
import com.renvivo.app.data.model.bean.lives.ServiceStatus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rule branches of AdUtils. */
@RunWith(RobolectricTestRunner::class)
class AdUtilsRuleTest {

    @After
    fun tearDown() {
        // An empty ServiceStatus clears any VIP set by a test, so the next test does not find its
        // ads hidden.
        appViewModel.mZxVipData.value = ServiceStatus()
    }

    @Test
    fun enabledPositionsShowAndOthersDoNot() {
        parseTestAdRule()
        assertTrue(AdUtils.isCanShow(1))
        assertFalse(AdUtils.isCanShow(15))
        assertFalse(AdUtils.isCanShow(3))
        assertEquals("sp4", AdUtils.checkAdSpace(4)?.spaceId)
        assertNull(AdUtils.checkAdSpace(15))
        assertEquals("sc13", AdUtils.getSceneIdForPosition(13))
        assertEquals("a-test", AdUtils.appIdForPlatform)
    }

    @Test
    fun ruleStatusZeroAndVipRemoveEveryAd() {
        parseTestAdRule(testAdRule(status = 0))
        assertTrue(AdUtils.isRemoveAd)
        assertFalse(AdUtils.isCanShow(1))
        parseTestAdRule()
        // An open VIP with days left hides ads even though the default rule allows position 1
        // again.
        appViewModel.mZxVipData.value = Gson().fromJson("""{"isOpen":true,"expiredDay":30}""", ServiceStatus::class.java)
        assertFalse(AdUtils.isCanShow(1))
        assertNull(AdUtils.checkAdSpace(4))
    }

    @Test
    fun dailyCloseCapStopsOnlyCappedPositions() {
        parseTestAdRule(testAdRule(clickCloseNum = 2))
        // Both positions are closed twice. Only position 4 then counts as capped, while position
        // 13 stays showable after the same two closes.
        repeat(2) {
            AdUtils.saveCloseAdCount(4)
            AdUtils.saveCloseAdCount(13)
        }
        assertEquals(2, AdUtils.getCloseAdCount(4))
        assertFalse(AdUtils.isCanShow(4))
        assertTrue(AdUtils.isCanShow(13))
        // A cap of 0 sets no limit: five closes later position 4 still shows.
        parseTestAdRule(testAdRule(clickCloseNum = 0))
        repeat(5) { AdUtils.saveCloseAdCount(4) }
        assertTrue(AdUtils.isCanShow(4))
    }

    @Test
    fun closingWindowHidesThePosition() {
        // The window spans the whole day, so the current time always falls inside it. Position 4
        // is hidden while position 5 is unaffected.
        parseTestAdRule(testAdRule(closing = """{"startTime":"00:00","endTime":"23:59:59"}"""))
        assertFalse(AdUtils.isCanShow(4))
        assertNull(AdUtils.checkAdSpace(4))
        assertTrue(AdUtils.isCanShow(5))
    }

    @Test
    fun adFreeTimeRemovesAds() {
        parseTestAdRule()
        assertFalse(AdUtils.isAdFreeTime())
        AdUtils.grantAdFreeTime(10)
        assertTrue(AdUtils.isAdFreeTime())
        assertFalse(AdUtils.isCanShow(1))
        val status = JSONObject(AdUtils.getAdFreeStatus())
        assertTrue(status.getBoolean("isAdFree"))
        // Ten was granted and 590 to 600 seconds remain, so the argument counts minutes. The range
        // allows for seconds passing during the test.
        assertTrue(status.getLong("remainingSeconds") in 590..600)
    }
}
