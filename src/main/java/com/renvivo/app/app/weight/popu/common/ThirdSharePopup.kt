/*
 * Shows a bottom share sheet and sends a WeChat SendMessageToWX request built from ThirdShareParam
 * through WechatHelper.api. The two share buttons differ only in the scene they pass to share.
 * share picks the media object by param.type, wraps it with the title and description, sends the
 * request and then dismisses.
 */
package com.renvivo.app.app.weight.popu.common

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.pay.WechatHelper
import com.renvivo.app.data.model.bean.ThirdShareParam
import com.renvivo.app.databinding.PopupThirdShareBinding
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import razerdp.basepopup.BasePopupWindow

/** The share sheet of a web page: a WeChat chat or Moments (a mini program card goes to a chat). */
class ThirdSharePopup(activity: Activity, private val param: ThirdShareParam) : BasePopupWindow(activity) {

    init {
        setContentView(R.layout.popup_third_share)
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(contentView: View) {
        val bind = PopupThirdShareBinding.bind(contentView)
        bind.ivCancel.setOnClickListener { dismiss() }
        bind.tvWxFriends.setOnClickListener { share(SendMessageToWX.Req.WXSceneSession) }
        bind.tvWxMoments.setOnClickListener { share(SendMessageToWX.Req.WXSceneTimeline) }
    }

    private fun share(wxScene: Int) {
        // Type 1 builds a mini program object whose webpageUrl and path both take param.url. Any
        // other type shares param.url as a plain web page.
        val media = if (param.type == TYPE_MINI_PROGRAM) {
            WXMiniProgramObject().apply {
                webpageUrl = param.url
                userName = param.wxMiniUsername
                path = param.url
                miniprogramType = param.miniProgramType
            }
        } else {
            WXWebpageObject(param.url)
        }
        WechatHelper.api.sendReq(SendMessageToWX.Req().apply {
            message = WXMediaMessage(media).apply {
                title = param.title
                description = param.description
            }
            // A mini program always goes to a chat, so tapping Moments with type 1 still sends to
            // a chat. Web pages use the scene that was tapped.
            scene = if (param.type == TYPE_MINI_PROGRAM) SendMessageToWX.Req.WXSceneSession else wxScene
        })
        dismiss()
    }

    companion object {
        const val TYPE_MINI_PROGRAM = 1
    }
}
