/*
 * Shows a non-cancellable popup announcing a flower reward. It shows the flower count, a title
 * picked from taskId, and optional ads. onViewCreated picks the ad rules for the task, hides the
 * ads in the teacher app, and sets up the close and video buttons. In the parent app it also loads
 * an information-flow ad into layoutAd through loadInfoFlowAd. Tapping the video button dismisses
 * the popup and runs showRewardVideo. That method uses the top activity captured when the popup
 * was constructed, and reports a point once the reward is verified.
 */
package com.renvivo.app.app.weight.popu

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.renvivo.app.R
import com.renvivo.app.app.getAppViewModel
import com.renvivo.app.app.isParentApp
import com.renvivo.app.app.isTeacherApp
import com.renvivo.app.app.ad.AdConfig
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.InformationFlowAdHelper
import com.renvivo.app.app.ad.RewardVideoAdHelper
import com.renvivo.app.app.ad.interfaces.InformationFlowListener
import com.renvivo.app.app.ad.interfaces.RewardVideoListener
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.getDp
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.getStringForHtml
import com.renvivo.app.data.model.bean.ad.AdRule
import com.renvivo.app.databinding.PopupObtainFlowerBinding
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.ext.view.setStrokeWidth
import com.renvivo.base.ext.view.setVisibleOrGone
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import java.lang.ref.WeakReference
import razerdp.basepopup.BasePopupWindow

class FlowerRewardPopup(context: Context, private val taskId: String, private val flowerCount: Int, private val signDays: Int = 0) : BasePopupWindow(context) {

    /**
     * Captured at construction, so this is whatever activity was on top then. If it has been
     * collected by the time the video button is tapped, showRewardVideo does nothing.
     */
    private val mRefActivity = WeakReference(ActivityUtils.getTopActivity())

    private var mBinding: PopupObtainFlowerBinding? = null

    init {
        setContentView(R.layout.popup_obtain_flower)
        // Back presses and outside taps are disabled, so the popup closes only through ivCancel,
        // btnRewardVideo or the five-second timer of the video tasks.
        setBackPressEnable(false)
        setOutSideDismiss(false)
        setOutSideTouchable(false)
    }

    override fun onViewCreated(contentView: View) {
        val binding = PopupObtainFlowerBinding.bind(contentView)
        binding.tvContent.text = getString(R.string.popup_flower_content)
        binding.tvFlowerCount.text = flowerCount.toString()
        binding.tvFlowerCount.setStrokeWidth(3.5F)
        // These are the default flower rules. Only the "sign_up" branch replaces them, with the
        // sign-in positions. A taskId matched by no branch keeps these rules and the layout's own
        // title.
        var ruleRewardVideo = AdUtils.getAdRuleForPosition(AdConfig.FLOWER_REWARD_VIDEO_POSITION)
        var ruleInfoFLow = AdUtils.getAdRuleForPosition(AdConfig.FLOWER_INFORMATION_FLOW_POSITION)
        when (taskId) {
            "msg_text" -> binding.tvTitle.text = getString(R.string.popup_flower_title_moment)
            "msg_comment" -> binding.tvTitle.text = getString(R.string.popup_flower_title_comment)
            "msg_share" -> binding.tvTitle.text = getString(R.string.popup_flower_title_share)
            "msg_video" -> binding.tvTitle.text = getString(R.string.popup_flower_title_moment)
            "msg_class" -> binding.tvTitle.text = getString(R.string.popup_flower_title_moment)
            "send_notify" -> binding.tvTitle.text = getString(R.string.popup_flower_title_send_notify)
            "open_notify" -> binding.tvTitle.text = getString(R.string.popup_flower_title_notify)
            "view_insure" -> binding.tvTitle.text = getString(R.string.popup_flower_title_insurance)
            "subscription_notify" -> binding.tvTitle.text = getString(R.string.popup_flower_title_subscription_notify)
            "article_read" -> binding.tvTitle.text = getString(R.string.popup_flower_title_mission_accomplished)
            "see_child_video" -> binding.tvTitle.text = getString(R.string.popup_flower_title_mission_accomplished)
            "personal_data" -> binding.tvTitle.text = getString(R.string.popup_flower_title_update)
            "send_home_work" -> binding.tvTitle.text = getString(R.string.popup_flower_title_send_homework)
            "sign_up" -> {
                binding.tvTitle.text = getString(R.string.popup_flower_title_sign_tips)
                ruleRewardVideo = AdUtils.getAdRuleForPosition(AdConfig.ADD_SIGN_IN_REWARD_VIDEO_POSITION)
                ruleInfoFLow = AdUtils.getAdRuleForPosition(AdConfig.ADD_SIGN_IN_INFORMATION_FLOW_POSITION)
            }
            "sign" -> {
                binding.tvTitle.text = getString(R.string.popup_flower_title_sign)
                // Only the "sign" branch rewrites the content, filling signDays into an HTML
                // string. signDays defaults to 0 when the caller omits it.
                binding.tvContent.text = getStringForHtml(R.string.popup_flower_content_sign, signDays)
            }
            "app_store_review" -> binding.tvTitle.text = getString(R.string.popup_flower_title_mission_accomplished)
            //视频类任务：隐藏按钮，5 秒后自动关闭
            "video_task", "video" -> {
                binding.tvTitle.text = getString(R.string.popup_flower_title_reward_video)
                binding.btnRewardVideo.visibility = View.GONE
                binding.ivCancel.visibility = View.GONE
                // Both video branches hide the button and the close icon, so the user cannot
                // dismiss the popup. It closes itself after 5 * 1000L = 5000 ms, posted through
                // ivCancel.
                binding.ivCancel.postDelayed({ dismiss() }, 5 * 1000L)
            }
            "video_award_baby", "video_award_more", "video_award_rank", "video_award" -> {
                binding.tvTitle.text = getString(R.string.popup_flower_title_reward_video)
                binding.btnRewardVideo.visibility = View.GONE
                binding.ivCancel.visibility = View.GONE
                binding.ivCancel.postDelayed({ dismiss() }, 5 * 1000L)
            }
        }
        // The teacher app clears both rules, so the ad checks below fail and a video tap would do
        // nothing. It also hides the ad container and the button.
        if (isTeacherApp()) {
            ruleRewardVideo = null
            ruleInfoFLow = null
            setVisibleOrGone(false, binding.layoutAd, binding.btnRewardVideo)
        }
        // Both views share this handler, and each tap dismisses first. Only the video button goes
        // on to show the ad. The event is reported even when ruleRewardVideo is null and no video
        // is shown.
        setOnClick(binding.ivCancel, binding.btnRewardVideo) {
            dismiss()
            if (it.id == R.id.btnRewardVideo) {
                ruleRewardVideo?.also { ruleItem -> showRewardVideo(mRefActivity.get(), ruleItem) }
                EventReport.FLOWER_POPUP_WINDOW_VIDEO.report()
            }
        }
        // The information-flow ad loads only in the parent app, when ads are not removed and the
        // rule exists and is enabled. Its width is the app screen width less 68.getDp().
        if (isParentApp() && !AdUtils.isRemoveAd() && ruleInfoFLow != null && ruleInfoFLow.isEnable) {
            val width = ScreenUtils.getAppScreenWidth() - 68.getDp()
            loadInfoFlowAd(ruleInfoFLow, binding.layoutAd, width)
        }
        mBinding = binding
    }

    /**
     * 加载信息流广告
     */
    private fun loadInfoFlowAd(rule: AdRule.SpaceRule, flAd: FrameLayout, adWidth: Int) {
        InformationFlowAdHelper()
            .setSpaceId(rule.spaceId)
            .setSceneId(rule.sceneId)
            .setAdWidth(adWidth)
            .setInformationFlowListener(object : InformationFlowListener {
                override fun onAdShow(adView: View?) {
                    // Clearing first means a repeated onAdShow replaces the ad view instead of
                    // stacking a second one. A null adView just leaves the container empty.
                    flAd.removeAllViews()
                    adView?.let { flAd.addView(it) }
                }
            })
            .showAd(context)
    }

    /**
     * 展示激励视频广告
     */
    private fun showRewardVideo(activity: Activity?, rule: AdRule.SpaceRule) {
        // A null activity returns before any helper is created, so no video is shown and nothing
        // is reported.
        RewardVideoAdHelper(activity ?: return)
            .setPosition(rule.position)
            .setSpaceId(rule.spaceId)
            .setRewardVideoListener(object : RewardVideoListener {
                override fun onRewardVerify(isAgain: Boolean) {
                    // isAgain picks the point name: true reports "video_award_more", false reports
                    // "video_award".
                    val point = if (isAgain) "video_award_more" else "video_award"
                    getAppViewModel().pointReport(point) { }
                }

                override fun onAdClose() {
                }
            })
            .build()
    }
}
