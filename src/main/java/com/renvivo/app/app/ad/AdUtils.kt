/*
 * Decides whether an ad position may show. It combines a server-supplied AdRule, cached in memory
 * and in MMKV, with local MMKV state: an ad-free end timestamp, a per-position daily close counter
 * and a network filter name. parse indexes the rule's entries by position, persists the rule, then
 * starts the SDKs, so position lookups and SDK credentials depend on a rule having been parsed now
 * or persisted earlier. isCanShow and checkAdSpace both require that ads are not removed, that the
 * position is enabled, that the close limit is not reached, and that no closing window is active.
 * Two layout helpers force feed ad containers to measure their children every frame.
 */
package com.renvivo.app.app.ad

import android.util.Size
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup

import com.renvivo.app.app.RenvivoApplication
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.isParentApp
import com.renvivo.app.app.ext.duringTime
import com.renvivo.app.app.ext.isAuditAccount
import com.renvivo.app.app.ext.millis2String
import com.renvivo.app.app.ext.parentID
import com.renvivo.app.app.utils.getMmkvInt
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.app.utils.mmkvUtils
import com.renvivo.app.app.utils.putMmkvInt
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.data.model.bean.ad.AdRule
import com.renvivo.base.ext.util.toJson
import com.google.gson.Gson
import kotlin.math.max
import org.json.JSONObject

object AdUtils {

    val TAG = "AdUtils"

    /**
     * Starts as null and is filled either from MMKV key "adRule" or by parse.
     */
    private var mAdRule: AdRule?= null

    var adRule: AdRule?
        get() {
            // Lazy load. When nothing is stored, mAdRule stays null, so every access retries the
            // read and logs again.
            if (mAdRule == null) {
                var adRuleStr = getMmkvString("adRule")
                if (adRuleStr.isNotEmpty()) {
                    mAdRule = Gson().fromJson(adRuleStr, AdRule::class.java)
                }
                ALog.dToFile(TAG, "getAdRule=$adRuleStr")
            }
            return mAdRule
        }
        /**
         * The setter is private and writes the rule through to MMKV as JSON, so the getter can
         * restore it in a later process.
         */
        private set(value) {
            mAdRule = value
            putMmkvString("adRule", value.toJson())
            ALog.dToFile(TAG, "setAdRule=${value.toJson()}")
        }

    fun parse(adRule: AdRule?) {
        if (adRule != null) {
            // Each rule is stored at its own position in spaceRuleList so lookups by position id
            // find it. If two entries share a position, the later one wins.
            adRule.ruleList.forEach {
                adRule.spaceRuleList[it.position] = it
            }
            // The rule is assigned after indexing, so the persisted JSON already contains the
            // filled spaceRuleList.
            this.adRule = adRule

            // SDKs start only after a non-null rule is saved, so TopOn reads the id and key just
            // stored. A null rule leaves both the rule and the SDKs untouched.
            AdSdkManager.initSdk(RenvivoApplication.getInstance())
        }
    }

    /**
     * 是否移除广告 (vip视频  或者 受控配置)
     */
    fun isRemoveAd(): Boolean =
        isAuditAccount() || adRule?.status == 0 || appViewModel.mZxVipData.value?.isOpened == true || isAdFreeTime()

    /**
     * The JvmName renames this getter so it does not clash on the JVM with the isRemoveAd()
     * function of the same signature.
     */
    val isRemoveAd: Boolean
        @JvmName("isRemoveAdValue") get() = isRemoveAd()

    /**
     * 授予无广告时间（分钟），在已有的无广告时间之后累加
     */
    fun grantAdFreeTime(durationMinutes: Int) {
        // The grant starts from the later of now and the existing end. For example, with 10
        // minutes left, a 30-minute grant ends 40 minutes from now. An expired window restarts
        // from now.
        val start = max(System.currentTimeMillis(), mmkvUtils().decodeLong(AD_FREE_END_TIME, 0L))
        // Multiplying by the Long 60_000L turns minutes into milliseconds in Long arithmetic, so
        // the product does not overflow Int.
        mmkvUtils().encode(AD_FREE_END_TIME, start + durationMinutes * 60_000L)
        ALog.dToFile(TAG, "grantAdFreeTime $durationMinutes min, until ${millis2String(start + durationMinutes * 60_000L)}")
    }

    /**
     * Returns true only while the stored end lies in the future. The default 0 counts as no
     * window.
     */
    fun isAdFreeTime(): Boolean = mmkvUtils().decodeLong(AD_FREE_END_TIME, 0L) > System.currentTimeMillis()

    /**
     * 无广告状态（JSON）：isAdFree，剩余秒数 remainingSeconds，结束时间 endTime（毫秒）
     */
    fun getAdFreeStatus(): String {
        val endTime = mmkvUtils().decodeLong(AD_FREE_END_TIME, 0L)
        // Clamped at zero, so an unset or expired window reports 0. The integer division
        // truncates, e.g. 1500 ms remaining gives 1 second.
        val remaining = max(0L, endTime - System.currentTimeMillis())
        return JSONObject()
            .put("isAdFree", remaining > 0)
            .put("remainingSeconds", remaining / 1000)
            .put("endTime", endTime)
            .toString()
    }

    /**
     * 测试用：只保留一个广告网络（null 为不过滤），记录在 MMKV
     */
    val networkFilter: AdNetwork?
        get() = AdNetwork.entries.firstOrNull { it.name == getMmkvString(AD_NETWORK_FILTER) }

    /**
     * Stores the enum name. networkFilter matches it back by name and returns null when no entry
     * matches.
     */
    fun filterAllNetworks(network: AdNetwork) {
        putMmkvString(AD_NETWORK_FILTER, network.name)
        ALog.dToFile(TAG, "filterAllNetworks: only $network")
    }

    fun removeFilters() {
        putMmkvString(AD_NETWORK_FILTER, "")
        ALog.dToFile(TAG, "removeFilters")
    }

    private const val AD_FREE_END_TIME = "adFreeEndTime"
    private const val AD_NETWORK_FILTER = "adNetworkFilter"

    /**
     * 广告是否可以显示
     */
    fun isCanShow(position: Int): Boolean {
        val adRule = getAdRuleForPosition(position)

        // A missing space rule counts as disabled, because isEnable must be exactly true.
        val isCanShow = !isRemoveAd()
                && adRule?.isEnable == true
                && isNotMaxCount(position)

        // Closing windows are checked separately. Any single active window blocks the ad even when
        // isCanShow is true.
        val isDuringTime = isClosingTime(adRule?.closingTime)

        if (!isCanShow || isDuringTime) {
            ALog.eToFile(TAG, "isCanShow result false. isCanShow: $isCanShow, isClosingTime: $isDuringTime")
            return false
        }

        return true
    }

    /**
     * The callback runs inline, so spaceRule is set before the return. The result is null whenever
     * any check fails.
     */
    fun checkAdSpace(position: Int): AdRule.SpaceRule? {
        var spaceRule: AdRule.SpaceRule? = null
        checkAdSpace(position) { spaceRule = it }
        return spaceRule
    }

    fun checkAdSpace(position: Int, onSuccess: (AdRule.SpaceRule) -> Unit) {
        val adRule = getAdRuleForPosition(position)

        val isCanShow = !isRemoveAd()
                && adRule?.isEnable == true
                && isNotMaxCount(position)

        val isDuringTime = isClosingTime(adRule?.closingTime)

        // Unlike isCanShow, this also requires isParentApp(). The adRule null check lets the rule
        // be passed to onSuccess as non-null.
        if (isParentApp() && adRule != null && isCanShow && !isDuringTime) {
            onSuccess.invoke(adRule)
        } else {
            // On rejection onSuccess is never called; this path only logs.
            ALog.eToFile(TAG,
                "checkAdSpace-$position result false, isCanShow: $isCanShow, isClosingTime: $isDuringTime, adRule: $adRule, isRemoveAd: ${isRemoveAd()}, isNotMaxCount: ${isNotMaxCount(position)}"
            )

            if (!isCanShow) {
                ALog.eToFile(
                    TAG,
                    "isRemoveAd: ${isRemoveAd()}, isAuditAccount: ${isAuditAccount()}, isVip: ${appViewModel.mZxVipData.value?.isOpened}"
                )
            }
        }
    }

    private fun isClosingTime(closingTime: ArrayList<AdRule.ClosingTime>?): Boolean {
        // A null or empty list means the position is never closed.
        if (closingTime.isNullOrEmpty()) return false

        closingTime.forEach {
            // Returns at the first window that covers the current time.
            if (duringTime(it.startTime, it.endTime)) {
                ALog.eToFile(TAG, "isClosingTime result true, $it")
                return true
            }
        }
        return false
    }

    /**
     * 根据广告位获取配置状态
     */
    fun isEnabledForSpace(position: Int): Boolean
        = getAdRuleForPosition(position)?.isEnable ?: false

    /**
     * 获取广告位id配置
     */
    fun getAdRuleForPosition(position: Int): AdRule.SpaceRule? {
        val ruleList = adRule?.spaceRuleList
        // Null when no rule is loaded or no entry exists for this position; that case is logged.
        val rule = ruleList?.get(position)

        if (rule == null) ALog.eToFile(TAG, "getAdRuleForPosition return null, positionId:$position")

        return rule
    }

    /**
     * Platform 1 is TopOn. The platform is read from position 1's space rule and defaults to 1
     * when that rule is absent. Any other platform value yields an empty id.
     */
    val appIdForPlatform: String
        get() = getAppIdForPlatform(getAdPlatform(1))

    private fun getAppIdForPlatform(platform: Int): String {
        var id = ""
        when (platform) {
            // 1: TopOn
            1 -> {
                // The let has no safe call, so it also runs on null, and the elvis maps null to an
                // empty id.
                adRule?.toponAppId.let {
                    id = it ?: ""
                }
            }
        }
        return id
    }

    val appKeyForPlatform: String
        get() = getAppKeyForPlatform(getAdPlatform(1))

    private fun getAppKeyForPlatform(platform: Int): String {
        var key = ""
        when (platform) {
            // 1: TopOn
            1 -> adRule?.toponAppKey.let {
                key = it ?: ""
            }
        }
        return key
    }

    private fun getAdPlatform(position: Int): Int {
        val spaceRule = getAdRuleForPosition(position)
        return spaceRule?.platform ?: 1
    }

    /**
     * Same lookup as getAdRuleForPosition but without logging. Returns an empty string when there
     * is no rule or no spaceId.
     */
    fun getSpaceIdForPosition(position: Int): String {
        var id = ""
        val ruleList = adRule?.spaceRuleList
        val rule = ruleList?.get(position)
        rule?.let { id = rule.spaceId ?: "" }

        return id
    }

    fun getSceneIdForPosition(position: Int): String {
        var id = ""
        val ruleList = adRule?.spaceRuleList
        val rule = ruleList?.get(position)
        rule?.let { id = rule.sceneId ?: "" }

        return id
    }

    /**
     * save
     */
    fun saveCloseAdCount(positionId: Int) {
        // Read, increment, write on today's key for this position.
        val key = getCloseAdKey(positionId)
        var adCount = getMmkvInt(key)
        adCount++
        ALog.dToFile(TAG, "saveCloseAdCountToSp positionId: $positionId, adCount: $adCount")
        putMmkvInt(key, adCount)
    }

    fun getCloseAdCount(positionId: Int): Int {
        return getMmkvInt(getCloseAdKey(positionId))
    }

    fun isNotMaxCount(positionId: Int): Boolean {
        // Only these four positions have a close limit; every other position always passes.
        val isConstraint = positionId == AdConfig.INTERSTITIAL_POSITION
                || positionId == AdConfig.DISCOVER_VIDEO_DRAW_POSITION
                || positionId == AdConfig.SUNSHINE_BABY_NOT_OPEN_POSITION
                || positionId == AdConfig.SUNSHINE_BABY_OPENED_POSITION
        val adCount = getMmkvInt(getCloseAdKey(positionId))
        val maxCount = adRule?.clickCloseNum ?: 0
        ALog.eToFile(TAG, "isNotMaxCount positionId: $positionId, isConstraint: $isConstraint, adCount: $adCount, maxCount: $maxCount")
        // For example, with clickCloseNum 3 and two closes today, 2 < 3 passes; after the third
        // close it fails. A clickCloseNum of 0 or a missing rule means no limit.
        return if (isConstraint) {
            if (maxCount > 0) {
                adCount < maxCount
            } else true
        } else true
    }

    /**
     * 每天每个广告位各自计数点击关闭广告的次数，保存到MMKV
     */
    private fun getCloseAdKey(positionId: Int): String {
        // The key combines position, parentID and the current date, so counts are kept per user
        // and per position, and each new day reads a new key.
        return "adCloseCount_${positionId}_${parentID}_${millis2String(dateFormat = "yyyy-MM-dd")}"
    }

    /**
     * 首页信息流，设置布局参数，确保广告内容撑满
     */
    fun setupLayoutHack(view: ViewGroup) {
        // The callback re-posts itself while the view is attached, so the manual layout and
        // global-layout dispatch repeat on every frame; it starts again when the view re-attaches.
        val callback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                if (!view.isAttachedToWindow) return
                // After the manual layout, dispatching global layout lets tree observers see the
                // new child sizes.
                manuallyLayoutChildren(view)
                view.viewTreeObserver.dispatchOnGlobalLayout()
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The callback is removed first so a callback that is still queued does not run
                // twice per frame after a reattach.
                Choreographer.getInstance().removeFrameCallback(callback)
                Choreographer.getInstance().postFrameCallback(callback)
            }

            override fun onViewDetachedFromWindow(v: View) {
                Choreographer.getInstance().removeFrameCallback(callback)
            }
        })
        // The attach listener fires only on future attaches, so a view that is already attached
        // starts its loop here.
        if (view.isAttachedToWindow) Choreographer.getInstance().postFrameCallback(callback)
    }

    fun manuallyLayoutChildren(view: ViewGroup): Size {
        var maxWidth = 0
        var maxHeight = 0
        for (i in 0 until view.childCount) {
            val child: View = view.getChildAt(i)
            // Each child is measured at exactly the parent's measured width, with height capped at
            // 3000 px (AT_MOST).
            child.measure(
                View.MeasureSpec.makeMeasureSpec(
                    view.measuredWidth, View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST)
            )
            var childHeight = child.measuredHeight
            // Heights over 1000 are enlarged by 2% only in the returned size, e.g. 1200 becomes
            // 1224, while the child is still laid out at 1200.
            if (childHeight > 1000) {
                childHeight = (childHeight * 1.02).toInt()
            }
            maxWidth = max(child.measuredWidth, maxWidth)
            maxHeight = max(childHeight, maxHeight)
            // Each child is placed at the top-left at its own measured size. The returned Size is
            // the maximum over children, or 0x0 with no children.
            child.layout(0, 0, child.measuredWidth, child.measuredHeight)
        }
        return Size(maxWidth, maxHeight)
    }
}
