/*
 * A debug screen whose layout buttons call the methods of an inner handler class. Each handler
 * tries one app feature: toasts and loading dialogs, popups, deep links and routes, photo picking
 * with face detection, a payment call, reading the OAID, or one of several ad formats. Every ad
 * test renders into the same layoutAd container and replaces whatever an earlier test left there.
 * When the app is the parent app, the screen also loads a feed ad on open. There is no observer
 * logic, and each button works on its own with no required order.
 */
package com.renvivo.app.ui.test

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.net.toUri
import com.renvivo.app.R
import com.renvivo.app.app.ad.AdConfig
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.BannerAdHelper
import com.renvivo.app.app.ad.InformationFlowAdHelper
import com.renvivo.app.app.ad.InterstitialAdHelper
import com.renvivo.app.app.ad.RewardVideoAdHelper
import com.renvivo.app.app.ad.interfaces.BannerListener
import com.renvivo.app.app.ad.interfaces.InformationFlowListener
import com.renvivo.app.app.ad.interfaces.RewardVideoListener
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.common.GlideEngine
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.ext.dp
import com.renvivo.app.app.ext.launch
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showErrorBigToast
import com.renvivo.app.app.ext.showErrorToast
import com.renvivo.app.app.ext.showSmallLoadingDialog
import com.renvivo.app.app.ext.showSuccessBigToast
import com.renvivo.app.app.ext.showSuccessToast
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.ext.showWarnBigToast
import com.renvivo.app.app.ext.showWarnToast
import com.renvivo.app.app.face.FaceSDK
import com.renvivo.app.app.isParentApp
import com.renvivo.app.app.pay.WechatHelper
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.renvivo.app.app.react.ad.JinDongAdViewManager
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.OaidUtils
import com.renvivo.app.app.weight.popu.DialogPopup
import com.renvivo.app.app.weight.popu.FlowerRewardPopup
import com.renvivo.app.app.weight.popu.SimpleUserPrivacyPopup
import com.renvivo.app.data.model.bean.UserInfo
import com.renvivo.app.data.model.bean.ad.AdRule
import com.renvivo.app.data.model.bean.pay.PayInfo
import com.renvivo.app.databinding.ActivityTestBinding
import com.renvivo.base.ext.util.clipboardManager
import com.renvivo.base.ext.util.screenHeight
import com.renvivo.base.viewmodel.BaseViewModel
import com.anythink.nativead.api.NativeAd
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Test activity whose only view model is BaseViewModel, so all data comes from the shared
 * appViewModel and eventViewModel and from the helper objects the handlers call.
 */
class TestActivity : BaseActivity<BaseViewModel, ActivityTestBinding>() {

    private val tag = "TestActivity"

    /**
     * Interpolated in front of the text shown by btnShowToast; while it stays empty the toast
     * shows only the fixed text.
     */
    var name = ""

    var age = 0

    var obj: UserInfo? = null

    var boy = ""

    /**
     * Binding an OnClick instance to click is what lets the layout's buttons reach the handler
     * methods; without it no button does anything.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBind.apply {
            titleBar.bar.setTitle("测试")
            click = OnClick()

            if (isParentApp()) {
                // AdUtils calls back with a space rule for this position, and the ad is shown in
                // layoutAd; when the app is not the parent app, no ad request is made.
                AdUtils.checkAdSpace(AdConfig.SUNSHINE_BABY_NOT_OPEN_POSITION) { rule ->
                    loadInfoFlowAd(rule, layoutAd)
                }
            }
        }
    }

    /**
     * Builds an InformationFlowAdHelper from the rule's space and scene ids, wires its callbacks
     * to flAd, and starts showAd with this activity; btnInformationFlowDrawAdTest passes true for
     * isDrawAd.
     */
    private fun loadInfoFlowAd(adRule: AdRule.SpaceRule, flAd: FrameLayout, isDrawAd: Boolean = false) {
        InformationFlowAdHelper().setSpaceId(adRule.spaceId)
            .setSceneId(adRule.sceneId)
            .setInformationFlowListener(object : InformationFlowListener {

                override fun onAdLoaded(adViews: List<View>?) {
                    // A null or empty list leaves the container as it was; only the first view is
                    // shown, even when more are delivered.
                    if (!adViews.isNullOrEmpty()) {
                        // Clearing first keeps repeated loads from stacking ads inside the same
                        // container.
                        flAd.removeAllViews()
                        flAd.addView(adViews[0])
                    }
                }

                override fun onAdShowed(nativeAd: NativeAd?) {
                    // Scrolls the page to its end once the ad reports it was shown, so the user
                    // does not have to scroll down to it.
                    mBind.scrollView.fullScroll(View.FOCUS_DOWN)
                }

                // Closing empties the container but keeps its size, which a draw or JinDong test
                // may have changed.
                override fun onAdClosed(view: View?) {
                    flAd.removeAllViews()
                }
            }).showAd(this)
    }

    override fun createObserver() {
    }

    /**
     * Inner class so the handlers can use the activity's binding, fields, tag and startActivity;
     * every public method here is a button action.
     */
    inner class OnClick {

        fun btnRn() {
            JumpUtils.jump(this@TestActivity, "rn://BabyTaskStack?initialRoute=TeacherIndexScreen")
        }

        fun btnShowToast() {
            showToast("${name}我是一个toast")
        }

        fun btnShowSuccessToast() {
            showSuccessToast("我是一个toast")
        }

        fun btnShowErrorToast() {
            showErrorToast("我是一个toast")
        }

        fun btnShowWarnToast() {
            showWarnToast("我是一个toast")
        }

        fun btnShowLoadingDialogNoText() {
            // Shows the small dialog with no text, while btnShowLoadingDialog uses the base
            // activity's showLoading with a message.
            showSmallLoadingDialog(this@TestActivity)
        }

        fun btnShowLoadingDialog() {
            showLoading("加载中...")
        }

        fun btnShowSuccessDialog() {
            showSuccessBigToast("我是一个toast")
        }

        fun btnShowErrorDialog() {
            showErrorBigToast("我是一个toast")
        }

        fun btnShowWarnDialog() {

            showWarnBigToast("我是一个toast")
        }

        fun btnUnClick() {
            showWarnBigToast("btnUnClick")
        }

        fun btnClick() {
            // Uses the JumpUtils overload without a context, unlike btnRn, which passes the
            // activity.
            JumpUtils.jump("app://app/babyOnline/videoPlay?seeChildVideo=1")
        }

        fun btnBgWhite() {
            showWarnBigToast("我是一个toast")
        }

        fun btnBlueWhite() {

            showWarnBigToast("我是一个toast")
        }

        fun btnDialog1() {
            // Both callbacks are empty, so either choice just dismisses the popup.
            SimpleUserPrivacyPopup(this@TestActivity, onAgree = { }, onDisagree = { }).showPopupWindow()
        }

        fun btnDialog2() {

            // Positional arguments are title, message, positive text, negative text, positive
            // action and trailing negative action; both actions are empty.
            DialogPopup(this@TestActivity,
                "提示",
                "找回密码未完成，是否确定退出？",
                "确定",
                "取消",
                {
                }) { }.showPopupWindow()
        }

        /**
         * Named arguments leave out the title and the negative button, so this shows a
         * single-button dialog.
         */
        fun btnDialog3() {
            DialogPopup(
                this@TestActivity,
                message = "找回密码未完成，是否确定退出？",
                positionBtnText = "知道了",
                positionBtnLambda = {

                }
            ).showPopupWindow()
        }

        fun btnDialog4() {
            DialogPopup(
                this@TestActivity,
                message = getString(R.string.wx_account_auth_exists_dialog_content),
                positionBtnText = getString(R.string.wx_account_auth_exists_dialog_btn),
                positionBtnLambda = { }).showPopupWindow()
        }

        fun btnJump1() {
            // The target route depends on which app variant is running, and the test screen is
            // then closed whatever route was chosen.
            if (isParentApp()) {
                JumpUtils.jump(
                    this@TestActivity,
                    "app://app/parent/home/message"
                )
            } else {
                JumpUtils.jump(
                    this@TestActivity,
                    "app://app/teacher/home/discover"
                )

            }
            finish()
        }

        fun btnJump2() {
            JumpUtils.jump(
                this@TestActivity,
                "app://app/home/commonWeb?url=https://www.baidu.com&title=123"
            )
        }

        fun btnFace() {
            // Opens the image-only gallery, loads thumbnails with Glide, and runs the
            // storage-media permission interceptor for the permission description shown while
            // picking.
            PictureSelector.create(this@TestActivity).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setPermissionDescriptionListener(RequestPermissionInterceptor(PermissionScene.STORAGE_MEDIA))
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        // A null result does nothing, and no loading dialog is shown.
                        if (result != null) {
                            showLoading("正在检测人脸...")
                            // Detection runs inside appViewModel.launch, with hideLoading passed
                            // as onComplete so that the dialog opened just above is closed by the
                            // launch helper.
                            appViewModel.launch({
                                // Only the first picked item's real path is checked.
                                val hasFace = FaceSDK.hasStandardFace(this@TestActivity, result[0]?.realPath)
                                // A negative result shows no message and is only visible in the
                                // log line below.
                                if (hasFace) {
                                    showSuccessBigToast("人脸检测通过")
                                }
                                Log.i("test", "onResult hasFace: $hasFace")
                            }, onComplete = {
                                hideLoading()
                            })
                        }
                    }

                    override fun onCancel() {

                    }
                })
        }

        fun btnDeviceManager() {
            navigation("app/device/manager")
        }

        fun btnFaceEnter() {
            JumpUtils.jump(this@TestActivity, "rn://FaceStack")
        }

        fun btnSchoolCloud() {
            navigation("app/cloud/home")
        }

        fun btnLaunchPalmbabyParent() {
            // This needs an installed app that handles the palmbaby scheme. Without one, the
            // ActivityNotFoundException is logged.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("palmbaby://parent/startapp"))
            try {
                this@TestActivity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.w(tag, "No activity handles the palmbaby link", e)
            }
        }

        fun btnLaunchPalmbabyTeacher() {
            // Same as the parent link but with the teacher path; a missing handler is logged under
            // this activity's tag instead of crashing.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("palmbaby://teacher/startapp"))
            try {
                this@TestActivity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.w(tag, "No activity handles the palmbaby link", e)
            }
        }

        fun btnInsuranceBrowsingTask() {
            JumpUtils.jump(this@TestActivity, "https://test-mobile.company.example/insurance/parentIndex?taskId=view_insure&taskDuration=5000")
        }

        fun btnPay() {
            // The PayInfo fields are passed by position in the constructor's order, so reordering
            // them would send values in the wrong fields.
            val payInfo = PayInfo(
                "YOUR_WECHAT_APP_ID",
                "y2834SL8Bk8wvmZoToeqNIsDzCO50pso",
                "Sign=WXPay",
                "YOUR_WECHAT_PARTNER_ID",
                "wx01175532452789260243d8b5f77ce50000",
                "jbGXXL8GSlsVGjb6sJNxkhXImbns7n4URKDvu5Vi0wUeifG+5Diy1Us9R9O40abjlazcRYSbLvAXRi0x+KWfv9asg+D56lR8ZZB9EIUqw9QbUqpa1PazCcJGO7aob2Rd+0qcS4pxXK364o8Iia6vrCZlUlwvOB6AVwP+Rz7KfEiD5k0IbCDu2PohrhTJPEo150g/TN9NYwqBAbGmqhVwRtobngjOkXDsUIREu4klUtLqxte05IM+Ybr/zDpv4wql9i97K8nmiJNtgboHlbNtcKCxA1nlsiSzwtpKKnQzZ7nBmvzxF0qI6uaFwNaGDvJCpRCWIIv8rIZlPoyTIhq6Eg==",
                "1706781332"
            )
            // The callback shows whatever result value WechatHelper reports, without checking it.
            WechatHelper.wechatPay(payInfo) {
                showToast("支付结果： $it")
            }
        }

        fun btnOaid() {
            val oaid = OaidUtils.getOAID()
            DialogPopup(
                this@TestActivity, "OAID", oaid, "复制", getString(R.string.dialog_cancel), {
                    clipboardManager?.setPrimaryClip(ClipData.newPlainText("oaid", oaid))
                    showToast(R.string.error_details_copied)
                }
            ).showPopupWindow()
        }

        fun btnSplashAdTest() {
            navigation("app/backToFront")
        }

        fun btnBannerAdTest() {
            // The banner view replaces any earlier ad in layoutAd, at whatever size an earlier
            // test left the container.
            BannerAdHelper(this@TestActivity)
                .setPosId("YOUR_BANNER_PLACEMENT_ID")
                .setScenarioId("YOUR_BANNER_SCENARIO_ID")
                .setListener(object : BannerListener {

                    override fun onAdLoaded(adView: View) {
                        mBind.layoutAd.removeAllViews()
                        mBind.layoutAd.addView(adView)
                    }
                }).loadAd()
        }

        fun btnInformationFlowAdTest() {
            // A null rule for this position makes the tap do nothing.
            AdUtils.getAdRuleForPosition(
                14
            )?.let {
                loadInfoFlowAd(it, mBind.layoutAd)
            }
        }

        fun btnInformationFlowDrawAdTest() {
            // Sets the container to the full screen height before loading, and the size stays
            // after the ad closes; this assumes the container's parent is a LinearLayout.
            mBind.layoutAd.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight)
            loadInfoFlowAd(
                AdRule.SpaceRule(
                    spaceId = "YOUR_DRAW_PLACEMENT_ID",
                    sceneId = "YOUR_DRAW_SCENARIO_ID",
                ),
                mBind.layoutAd,
                true
            )
        }

        fun btnInterstitialAdTest() {
            // A missing rule skips the request; otherwise the singleton helper is set up with the
            // rule's space and position before load.
            AdUtils.getAdRuleForPosition(
                5
            )?.let {
                InterstitialAdHelper
                    .setSpaceId(it.spaceId)
                    .setPosition(it.position)
                    .load(this@TestActivity, true)
            }
        }

        fun btnRewardVideoAdTest() {
            AdUtils.getAdRuleForPosition(
                16
            )?.let {
                // The helper takes the rule's space and scene ids, and only a completed reward
                // shows feedback; failure and the flower callback do nothing.
                RewardVideoAdHelper(this@TestActivity).setSpaceId(it.spaceId)
                    .setScenarioId(it.sceneId)
                    .setRewardVideoListener(object : RewardVideoListener {

                        override fun onReward() {
                            showSuccessBigToast("奖励发放(广告看完了)")
                        }

                        override fun onFailed() {

                        }

                        override fun onFlowerOpened() {
                        }
                    }).build()
            }
        }

        fun btnJinDongAdTest() {
            // Clears the container and shrinks it to a 40dp square before the request; later tests
            // keep this size until it is changed again.
            mBind.layoutAd.removeAllViews()
            mBind.layoutAd.layoutParams = mBind.layoutAd.layoutParams.apply {
                width = 40.dp
                height = 40.dp
            }
            JinDongAdViewManager().requestAd(this@TestActivity,mBind.layoutAd)
        }

        fun btnFlowerPopup1() {
            // The two popups differ only in the string key passed; both use the same number.
            FlowerRewardPopup(this@TestActivity,"open_notify",8).showPopupWindow()
        }

        fun btnFlowerPopup2() {
            FlowerRewardPopup(this@TestActivity,"video_award_baby",8).showPopupWindow()
        }

        fun btnRn1() {
            JumpUtils.rnCommBook()
        }

        fun btnRn2() {
            JumpUtils.jump("rn://DiscoverStack?initialRoute=IndexScreen")
        }

        fun btnRn3() {
            JumpUtils.jump("rn://DiscoverStack?initialRoute=VideoScreen")
        }

        fun btnRn4() {
            // A null value counts as not hidden, so the first tap sets it to true and each later
            // tap flips it.
            eventViewModel.homeNavHidden.value = eventViewModel.homeNavHidden.value != true
        }

        fun btnRn5() {
            // Passes the content id as a route argument under the key contentId.
            navigation("app/discover/videoPlayerDetail", "contentId" to "653899786919854080")
        }

        fun btn6() {
            JumpUtils.jump("app/schoolBus/home")
        }

        fun btn7() {
            // The quick-app link is built with toUri, and a device with no handler only logs a
            // warning.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = "hap://app/com.example/Detail?key1=value1&key2=value2".toUri()
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.w(tag, "No activity handles the quick-app link", e)
            }
        }

        fun btn8() {
            JumpUtils.medicine()
        }

        fun btnAdTest() {
        }

        fun btn9() {
            navigation("app/im/conversation")
        }
    }

}
