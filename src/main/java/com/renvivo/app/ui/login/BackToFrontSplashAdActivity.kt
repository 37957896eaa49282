/*
 * Shows a full-screen hot-start splash ad over the last saved launch image, then closes itself and
 * may show an interstitial on the way out. initView hides the system bars and draws the
 * background. It then checks the splash ad rule: if the rule is missing or disabled, or ads are
 * removed, the activity finishes at once. Otherwise a SplashAdHelper is built, and its listener
 * calls finish on dismiss, timeout or no-ad. The finish override then checks the interstitial
 * rule. It shows the preloaded interstitial, or loads one, on the top activity.
 */
package com.renvivo.app.ui.login

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import com.renvivo.app.app.ad.AdConfig
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.InterstitialAdHelper
import com.renvivo.app.app.ad.SplashAdHelper
import com.renvivo.app.app.ad.interfaces.AdLoadStatusListener
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.getLaunchScreenFile
import com.renvivo.app.databinding.ActivityWelcomeBinding
import com.renvivo.base.ext.view.setVisibles
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ImageUtils

class BackToFrontSplashAdActivity : BaseActivity<LoginViewModel, ActivityWelcomeBinding>() {

    /**
     * Read both by initSplashAd, to decide on preloading, and by finish, to decide on showing; it
     * must be set before initView runs for the preload to happen.
     */
    @JvmField
    var isShowInterstitialAd = false

    private var mSplashAdHelper: SplashAdHelper? = null

    private val TAG = "BackToFrontSplashAdActivity"

    /**
     * Set only after InterstitialAdHelper.load was called here; finish uses it to choose between
     * show and load.
     */
    private var preloadAd = false

    override fun initView(savedInstanceState: Bundle?) {

        //开屏页隐藏状态栏和导航栏，并延伸到刘海区
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarVisibility(this, false)
        // layoutInDisplayCutoutMode exists only from API 28, so older devices keep the default
        // cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        // The background is drawn before the ad loads, so the screen shows the previous launch
        // image while waiting.
        showView()

        initSplashAd()

    }

    private fun showView(){
        //展示上一个开屏页图片
        val bitmap = ImageUtils.getBitmap(getLaunchScreenFile())
        // With no readable launch screen file, the layout's own ivBg content stays.
        if (bitmap != null) {
            mBind.ivBg.setImageBitmap(bitmap)
        }
    }

    private fun initSplashAd() {
        val adRuleSplash = AdUtils.getAdRuleForPosition(AdConfig.HOT_START_SPLASH_POSITION)
        // finish still runs its interstitial check on this early exit, and because preloadAd is
        // false there it loads instead of showing.
        if (adRuleSplash == null || !adRuleSplash.isEnable || AdUtils.isRemoveAd) {
            finish()
            // Passing zeros removes the exit animation, so the return to the app is not animated.
            overridePendingTransition(0,0)
            return
        }
        //加载开屏广告
        loadSplashAd(adRuleSplash.spaceId)

        val adRuleInsert = AdUtils.getAdRuleForPosition(AdConfig.HOT_START_INTERSTITIAL_POSITION)
        if ( isShowInterstitialAd && adRuleInsert != null && adRuleInsert.isEnable && !AdUtils.isRemoveAd) {
            //预加载插屏
            InterstitialAdHelper.load(this)
            preloadAd = true
        }
    }

    private fun loadSplashAd(spaceId:String) {
        // Captured once, so both log lines measure from the start of building the helper.
        val startLoadTime = System.currentTimeMillis()
        mSplashAdHelper = SplashAdHelper(this)
            .setPosition(AdConfig.HOT_START_SPLASH_POSITION)
            .setSpaceId(spaceId)
            .setIsHotStart(true)
            .setAdContainer(mBind.adContainer)
            .setLoadStatusListener(object : AdLoadStatusListener {
                override fun onAdLoaded() {

                    Log.d(TAG, "热启动开屏广告load耗时: ${System.currentTimeMillis() - startLoadTime}ms")
                    mBind.adContainer.setVisibles(mBind.llBottom)
                }

                override fun onAdShow() {
                    Log.d(TAG, "热启动开屏广告show耗时: ${System.currentTimeMillis() - startLoadTime}ms")
                }

                override fun onAdClick() {
                }

                // Dismiss, timeout and no-ad all end in finish, which is where the interstitial is
                // shown.
                override fun onAdDismiss() {
                    finish()
                    overridePendingTransition(0, 0)
                }

                override fun onAdLoadTimeout() {
                    finish()
                    overridePendingTransition(0, 0)
                }

                override fun onNoAdError() {
                    finish()
                    overridePendingTransition(0, 0)
                }

            })
            .build()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes Back and Home, so the splash cannot be left by these keys and
        // ends only through the ad callbacks.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun finish() {
        // The interstitial is requested after super.finish, using ActivityUtils.getTopActivity as
        // the host.
        super.finish()
        //离开当前页面插屏
        val adRuleTo = AdUtils.getAdRuleForPosition(AdConfig.HOT_START_INTERSTITIAL_POSITION)
        if ( isShowInterstitialAd && adRuleTo != null && adRuleTo.isEnable && !AdUtils.isRemoveAd) {
            //还未显示时，再显示
            if (InterstitialAdHelper.isNotShowing) {
                InterstitialAdHelper.setSpaceId(adRuleTo.spaceId).setPosition(adRuleTo.position)
                    // 已预加载则直接展示，否则重新加载
                    .apply {
                        if (preloadAd) show(ActivityUtils.getTopActivity())
                        else load(ActivityUtils.getTopActivity(), true)
                    }

            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when initSplashAd returned early, so the safe call skips destroying.
        mSplashAdHelper?.destroy()
    }
}
