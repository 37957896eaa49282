/*
 * Forgot-password screen that asks for a phone number and requests an SMS code under the
 * FORGOT_PWD scene. The number is prefilled from the saved account name. The soft keyboard is
 * shown or hidden depending on that prefill. Leaving the screen, through Back or the title bar,
 * needs confirmation in a dialog. Once a code is sent, focus moves to the code field with the
 * keyboard.
 */
package com.renvivo.app.ui.login

import android.os.Bundle
import android.view.WindowManager
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.utils.mmkvUtils
import com.renvivo.app.app.weight.popu.DialogPopup
import com.renvivo.app.app.weight.title.DefaultTitleBarListener
import com.renvivo.app.data.model.bean.login.SmsCodeScene
import com.renvivo.app.databinding.ActivityForgotPasswordBinding
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 忘记密码
 */
class ForgotPassWordActivity : BaseActivity<LoginViewModel, ActivityForgotPasswordBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mBind.titleBar.bar.setOnTitleBarListener(DefaultTitleBarListener(leftClick = {
            onBackPressed()
        }))
        mViewModel.mobile.set(mmkvUtils().getString("account_name", ""))
        mViewModel.scene.set(SmsCodeScene.FORGOT_PWD.value)
        mBind.vm = mViewModel
        // A prefill shorter than 11 characters counts as incomplete; for example, no saved name
        // gives length 0, so the phone field gets focus. Otherwise the keyboard is hidden.
        if (mViewModel.mobile.get().length < 11) {
            mBind.etPhone.requestFocus()
            // Posted so the caret moves to the end after the bound text is in place.
            mBind.etPhone.post { mBind.etPhone.setSelection(mBind.etPhone.text.length) }
        } else {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Also reached from the title bar's left button; the screen closes only when the dialog is
     * confirmed.
     */
    override fun onBackPressed() {
        KeyboardUtils.hideSoftInput(this)
        DialogPopup(
            this, content = getString(R.string.forgot_pass_exit_tips),
            cancelBtn = getString(R.string.dialog_cancel),
            confirmListener = {
                finish()
            }
        ).showPopupWindow()
    }

    override fun createObserver() {
        mViewModel.codeSentResult.observe(this) {
            if (it) {
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) // 强制显示软键盘
                // Shown after a 50 ms delay on the code field rather than at once.
                mBind.etCode.postDelayed({
                    KeyboardUtils.showSoftInput(mBind.etCode)
                },50)
            }
        }
    }
}
