/*
 * Gates startup on a stored privacy consent, then starts the SDKs and either waits for a preloaded
 * splash ad or goes straight on. The ad result arrives through eventViewModel. A loaded ad is
 * shown in adContainer and leads to next when dismissed, while a load error or a missing ad rule
 * calls next at once. next opens home with pushExtras when signed in, otherwise login, and closes
 * this page.
 */
package com.renvivo.app.ui

import android.os.Bundle
import com.renvivo.app.app.ad.AdConfig
import com.renvivo.app.app.ad.AdSdkManager
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.SplashAdHelper
import com.renvivo.app.app.ad.interfaces.AdLoadStatusListener
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.common.SdkInitManager
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.ext.isLogin
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.isParentApp
import com.renvivo.app.app.utils.getMmkvBoolean
import com.renvivo.app.app.utils.putMmkvBoolean
import com.renvivo.app.app.weight.popu.SimpleUserPrivacyPopup
import com.renvivo.app.databinding.ActivityWelcomeBinding
import com.renvivo.base.viewmodel.BaseViewModel

/**
 * The launcher: the privacy consent once, then the SDKs, the cold-start splash (position 1) for a
 * signed-in parent, then home (with a push payload it was restarted with) or the login page.
 */
class WelcomeActivity : BaseActivity<BaseViewModel, ActivityWelcomeBinding>() {

    /**
     * Read only in next, where it is handed to home as the pushExtras argument.
     */
    @JvmField
    var pushExtras: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The flag is stored once consent is given, so the popup shows only until it is first
        // accepted.
        if (getMmkvBoolean("user_privacy")) {
            start()
        } else {
            // Accepting stores the flag and goes on; refusing closes this page.
            SimpleUserPrivacyPopup(this, {
                putMmkvBoolean("user_privacy", true)
                start()
            }, { finish() }).showPopupWindow()
        }
    }

    override fun createObserver() {
        eventViewModel.firstSplashAd.observe(this) { ad ->
            val rule = AdUtils.getAdRuleForPosition(AdConfig.SPLASH_POSITION) ?: return@observe next()
            SplashAdHelper.showPreloadSplashAds(this, mBind.adContainer, ad, rule.spaceId, rule.sceneId,
                object : AdLoadStatusListener {
                    override fun onAdDismiss() = next()
                })
        }
        // A load error also moves on, so the launch never waits on a failed ad.
        eventViewModel.firstSplashAdLoadError.observe(this) { next() }
    }

    private fun start() {
        SdkInitManager.init()
        if (isParentApp) AdSdkManager.initSdk(this)
        // Only in this case is an ad preloaded, and its outcome comes back through the observers
        // in createObserver.
        if (isParentApp && isLogin && AdUtils.isCanShow(AdConfig.SPLASH_POSITION)) SplashAdHelper.preloadSplashAds(this) else next()
    }

    private fun next() {
        // next can be reached from several callbacks, so a finishing page does not route a second
        // time.
        if (isFinishing) return
        if (isLogin) navigation("app/home", "pushExtras" to pushExtras) else navigation("app/login")
        finish()
    }
}
