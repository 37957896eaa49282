/*
 * Implements the NIM UserInfoProvider for notifications. The display name, title and user info
 * lookups return null, and the avatar lookup returns a 1x1 transparent bitmap. A private helper
 * can load a 48dp center-cropped bitmap through Glide and waits at most 200 ms for it.
 */
package com.renvivo.app.app.im.push

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils

import androidx.core.graphics.drawable.toBitmap

import com.renvivo.app.app.ext.getDp
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.UserInfoProvider
import com.netease.nimlib.sdk.uinfo.model.UserInfo

import java.util.concurrent.TimeUnit

class PushUserInfoProvider(private val context: Context) : UserInfoProvider {

    override fun getDisplayNameForMessageNotifier(account: String,sessionId: String, sessionType: SessionTypeEnum): String? {
        return null
    }

    override fun getDisplayTitleForMessageNotifier(message: IMMessage): String? {
        return null
    }

    override fun getUserInfo(account: String): UserInfo? {
        return null
    }


    override fun getAvatarForMessageNotifier(
        sessionType: SessionTypeEnum,
        sessionId: String
    ): Bitmap? {
        // The same transparent pixel is returned whatever the session type or id, so notifications
        // show no visible avatar.
        return ColorDrawable(Color.TRANSPARENT) // 透明色
            .toBitmap(1, 1) // 生成 1x1 的透明 Bitmap
    }

    // 通知栏头像加载（图片请求限定 200ms 未回调则放弃）
    private fun getNotificationBitmapFromCache(url: String?): Bitmap? {
        if (TextUtils.isEmpty(url)) {
            return null
        }
        val size = getDp(48)
        var bitmap: Bitmap? = null
        try {
            // submit().get blocks the calling thread for up to 200 ms. A timeout, a load failure
            // or an interruption is caught and printed, which leaves bitmap null.
            bitmap = Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(RequestOptions().centerCrop().override(size, size))
                .submit()
                .get(200, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }
}
