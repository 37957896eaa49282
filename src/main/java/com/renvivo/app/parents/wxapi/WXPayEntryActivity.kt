/*
 * Receives WeChat's payment callback. onCreate hands the launching intent to the shared api with
 * this activity as the handler, and onResp forwards only the error code to
 * WechatHelper.onPayResult.
 */
package com.renvivo.app.parents.wxapi

import android.app.Activity
import android.os.Bundle
import com.renvivo.app.app.pay.WechatHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/** Where WeChat returns after a payment: hands its answer to [WechatHelper] and closes. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish follows right after handleIntent, so the activity never shows a screen of its
        // own.
        WechatHelper.api.handleIntent(intent, this)
        finish()
    }

    /**
     * Requests from WeChat are ignored; only responses are used.
     */
    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) = WechatHelper.onPayResult(resp.errCode)
}
