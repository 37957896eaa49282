/*
 * Sends payment, mini-program and business-view requests to WeChat through one shared API object,
 * registered under the parent app id. A payment request stores its callback until onPayResult
 * hands it WeChat's code and clears it, so only the most recent payment callback is kept.
 */
package com.renvivo.app.app.pay

import com.blankj.utilcode.util.Utils
import com.renvivo.app.app.Constant
import com.renvivo.app.data.model.bean.pay.PayInfo
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat calls: pay, open a mini program, confirm a merchant transfer. */
object WechatHelper {

    /**
     * Created on first use with the application context; registerApp runs here once, before any
     * request is sent.
     */
    val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(Utils.getApp(), Constant.WX_APPID_PARENT).apply { registerApp(Constant.WX_APPID_PARENT) }
    }

    private var payCallback: ((Int) -> Unit)? = null

    /** Asks WeChat to pay; [callback] gets WeChat's code (0 paid, -2 cancelled) when the pay entry activity hears it. */
    fun wechatPay(payInfo: PayInfo, callback: (Int) -> Unit) {
        // A second wechatPay before the first result replaces the earlier callback, which then
        // never runs.
        payCallback = callback
        api.sendReq(PayReq().apply {
            appId = payInfo.appId
            partnerId = payInfo.partnerId
            prepayId = payInfo.prepayId
            nonceStr = payInfo.nonceStr
            timeStamp = payInfo.timeStamp
            packageValue = payInfo.packageValue
            sign = payInfo.sign
        })
    }

    fun onPayResult(errCode: Int) {
        payCallback?.invoke(errCode)
        // Cleared after one call, so a second result for the same request invokes nothing.
        payCallback = null
    }

    fun miniProgram(userName: String, type: Int, path: String) {
        api.sendReq(WXLaunchMiniProgram.Req().apply {
            this.userName = userName
            this.path = path
            miniprogramType = type
        })
    }

    fun confirmReceipt(query: String) {
        api.sendReq(WXOpenBusinessView.Req().apply {
            businessType = "requestMerchantTransfer"
            this.query = query
        })
    }
}
