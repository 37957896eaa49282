package com.renvivo.app.ui.login

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.ext.http
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.app.data.model.bean.login.LoginResponse
import com.renvivo.app.data.model.bean.login.SmsCodeScene
import com.renvivo.base.callback.livedata.event.EventLiveData
import com.renvivo.base.viewmodel.BaseViewModel

/** A value of the view model that its layout reads, writes and watches; setting null keeps it. */
class BindField<T : Any>(private var value: T) : BaseObservable() {
    fun get(): T = value

    fun set(value: T?) {
        if (value == null) return
        this.value = value
        notifyChange()
    }
}

/**
 * The SMS-code steps of the login helpers: send the code for the [scene], check it (forgotten
 * password), or bind the phone to a WeChat account and keep the session the server answers.
 */
class LoginViewModel : BaseViewModel() {
    val mobile = BindField("")
    val scene = BindField(SmsCodeScene.FORGOT_PWD.value)
    val openid = BindField("")
    val unionid = BindField("")
    val nickName = BindField("")

    /** True once the code is sent. */
    val codeSentResult = MutableLiveData<Boolean>()

    /** The phone is bound to another WeChat account. */
    val isBindWx = EventLiveData<Boolean>()

    fun sendSmsCode() {
        val phone = mobile.get()
        if (phone.length != 11) {
            showToast("请输入正确的手机号")
            return
        }
        http({ apiService.sendSmsCode(phone, scene.get()) }, onError = { codeSentResult.value = false }) {
            showToast("验证码已发送")
            codeSentResult.value = true
        }
    }

    fun checkSmsCode(code: String) {
        if (code.isBlank()) {
            showToast("请输入验证码")
            return
        }
        if (scene.get() == SmsCodeScene.BIND_ACCOUNT.value) {
            bindPhone(code)
            return
        }
        http({ apiService.checkSmsCode(mobile.get(), code, scene.get()) }) {
            navigation("app/login/SetNewPassword", "mobile" to mobile.get(), "code" to code)
        }
    }

    fun navigationSmsVerification() = navigation(
        "app/login/SmsVerification", "mobile" to mobile.get(), "scene" to scene.get(),
        "openid" to openid.get(), "unionid" to unionid.get(), "nickName" to nickName.get()
    )

    private fun bindPhone(code: String) = http(
        {
            apiService.bindPhone(createParams("openid" to openid.get(), "unionid" to unionid.get(),
                "nickName" to nickName.get(), "mobile" to mobile.get(), "code" to code))
        },
        showErrorToast = false,
        onError = { if (it.errCode == 409) isBindWx.value = true else showToast(it.errorMsg) },
    ) {
        saveSession(it)
        navigation("app/home")
    }

    /** Keeps the signed-in session as the app reads it (MMKV and appViewModel.userData). */
    private fun saveSession(login: LoginResponse) {
        val user = login.userData ?: return
        putMmkvString("token", login.token)
        putMmkvString("account_name", mobile.get())
        putMmkvObject("userData", user)
        putMmkvString("studentId", user.studentInfo?.studentID)
        putMmkvString("schoolId", user.studentInfo?.instID ?: user.instInfo?.instID)
        appViewModel.userData.value = user
    }
}
