package com.renvivo.app.ui.login

import android.app.Activity
import com.renvivo.app.app.pay.WechatHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth

/** Signs in with WeChat: asks WeChat for an auth code, which it answers to the app's WXEntryActivity. */
object WxAuthLogin {
    fun sendReq(activity: Activity) {
        WechatHelper.api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = activity.localClassName
        })
    }
}
