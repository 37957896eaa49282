/*
 * Collects a phone number to bind to the WeChat identity passed in openid, unionid and nickName.
 * initView copies these fields into the LoginViewModel together with the BIND_ACCOUNT scene, and
 * the layout binds to that view model. createObserver reacts to two results: a sent code moves on
 * to SMS verification, and isBindWx opens a dialog whose confirm restarts WeChat authorization.
 */
package com.renvivo.app.ui.login

import android.view.View
import android.view.ViewTreeObserver
import android.os.Bundle
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.weight.popu.DialogPopup
import com.renvivo.app.data.model.bean.login.SmsCodeScene
import com.renvivo.app.databinding.ActivityBindOtherPhoneBinding
import com.blankj.utilcode.util.KeyboardUtils

class BindOtherPhoneActivity : BaseActivity<LoginViewModel, ActivityBindOtherPhoneBinding>() {

    /**
     * These three fields must be set before initView; otherwise the empty defaults go to the view
     * model.
     */
    @JvmField
    var openid: String = ""
    @JvmField
    var unionid: String = ""
    @JvmField
    var nickName: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.openid.set(openid)
        mViewModel.unionid.set(unionid)
        mViewModel.nickName.set(nickName)
        mViewModel.scene.set(SmsCodeScene.BIND_ACCOUNT.value)
        mBind.vm = mViewModel
        // 输入框测量完成后再弹出软键盘
        val view: View = mBind.etPhone
        // A keyboard request on a view that has not been measured yet is deferred until the first
        // layout gives it a size.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            KeyboardUtils.showSoftInput(mBind.etPhone)
        } else {
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                        // The listener is removed on its first sized layout, so the keyboard is
                        // requested only once.
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        KeyboardUtils.showSoftInput(mBind.etPhone)
                    }
                }
            })
        }
    }


    override fun createObserver() {
        mViewModel.codeSentResult.observe(this) {
            // Only a true result navigates; false is ignored, leaving the user on this screen.
            if (it) {
                mViewModel.navigationSmsVerification()
            }
        }


        // Any emitted value opens the dialog; its content is unaffected by the value.
        mViewModel.isBindWx.observe(this) {
            //手机已绑定旧微信，通知用户
            DialogPopup(
                this, content = getString(R.string.wx_account_auth_exists_dialog_content),
                confirmBtn = getString(R.string.wx_account_auth_exists_dialog_btn),
                confirmListener = {
                    //重新登录
                    WxAuthLogin.sendReq(this)
                }
            ).showPopupWindow()
        }
    }

}
