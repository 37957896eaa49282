/*
 * Builds the permission callbacks, lambdas, receivers and listeners that AndroidInterface hands to
 * other code, and turns each outcome into a message for the page through the private post. Picture
 * saving and file opening share the private download helper. It saves into the cache download dir
 * under a name taken from the URL, so a URL fetched before is reused. Payment goes in two steps:
 * payRequest fetches the order's parameters, then payCallback starts WeChat with them.
 */
package com.renvivo.app.app.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATAdInfo
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.hjq.permissions.OnPermissionCallback
import com.renvivo.app.app.ad.interfaces.RewardVideoListener
import com.renvivo.app.app.download.DownLoadManager
import com.renvivo.app.app.download.OnDownLoadResult
import com.renvivo.app.app.ext.getCacheDownloadDir
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.pay.WechatHelper
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.data.model.bean.ad.PrizeResult
import com.renvivo.app.data.model.bean.pay.PayInfo
import com.tencent.mm.opensdk.modelbase.BaseResp
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import org.json.JSONObject

/*
 * The callbacks and requests of AndroidInterface's calls; each answers the page through
 * AndroidInterface.postMessage as {"<call>": {...}}.
 */

private fun AndroidInterface.post(method: String, vararg pairs: Pair<String, Any?>) {
    // Values go in through JSONObject.put, so a null value adds no key.
    val json = JSONObject()
    pairs.forEach { (key, value) -> json.put(key, value) }
    postMessage("{\"$method\":$json}")
}

/** With the storage permission, downloads the picture at [url] and saves it to the album. */
internal fun savePictureToAlbumCallback(url: String, ai: AndroidInterface, ctx: Context) = object : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // A partial grant is answered as a denial, so the page hears fail with the permission
        // message.
        if (!allGranted) return onDenied(permissions, false)
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.IO) {
            // A null at any step skips the later steps, and the final let always runs, reporting
            // success only for a non-null save result.
            download(url)?.let { BitmapFactory.decodeFile(it) }
                ?.let { ImageUtils.save2Album(it, Bitmap.CompressFormat.JPEG) }
                .let { ai.post("savePictureToAlbum", "result" to if (it != null) "success" else "fail") }
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        ai.post("savePictureToAlbum", "result" to "fail", "errorMsg" to "没有存储权限")
    }
}

/** The order's WeChat payment parameters. */
internal suspend fun payRequest(orderNo: String): PayInfo = apiService.payRequest(orderNo)

/** Pays with WeChat and tells the page of [method] how it ended: success, cancel (unpaid) or fail. */
internal fun payCallback(payMethod: Int, orderNo: String, ai: AndroidInterface, method: String): (PayInfo) -> Unit = { info ->
    WechatHelper.wechatPay(info) { code ->
        val result = when (code) {
            BaseResp.ErrCode.ERR_OK -> "success"
            BaseResp.ErrCode.ERR_USER_CANCEL -> "cancel"
            else -> "fail"
        }
        // The page gets back its own payMethod and orderNo with the raw WeChat code, so it can
        // match the answer to its order.
        ai.post(method, "result" to result, "payMethod" to payMethod, "orderNo" to orderNo, "errCode" to code)
    }
}

/** The answer to receiving a cash prize. */
internal val receivePrizesResult: (PrizeResult?) -> Unit = { showToast(if (it != null) "领取成功" else "领取失败，请稍后再试") }

/** Downloads the file at [linkUrl] and opens it in an app that can show it. */
internal suspend fun AppCompatActivity.openFileLinkSuspend(linkUrl: String?) {
    if (linkUrl.isNullOrEmpty()) return
    val path = download(linkUrl)
    if (path == null) return showToast("文件下载失败")
    try {
        startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(UriUtils.file2Uri(java.io.File(path)), "*/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    } catch (e: Exception) {
        showToast("没有可以打开该文件的应用")
    }
}

/** Tells the page once [pkg] is installed, then stops listening. */
internal fun installApkReceiver(pkg: String, ai: AndroidInterface) = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The package broadcast carries the package name as its data's scheme-specific part.
        // Broadcasts for other packages are ignored and keep the receiver registered.
        if (intent.data?.schemeSpecificPart != pkg) return
        // Unregistered before posting, so one install is reported only once.
        context.unregisterReceiver(this)
        ai.post("installApk", "packageName" to pkg, "installed" to true)
    }
}

/** How the reward video of showRewardVideoAd goes. */
internal fun showRewardVideoAdCallback(ai: AndroidInterface) = object : RewardVideoListener {
    override fun onAdLoaded() = ai.post("showRewardVideoAd", "action" to "onAdLoaded")

    override fun onAdLoadFailed() = ai.post("showRewardVideoAd", "action" to "onAdLoadFailed")

    override fun onAdClose(isRewardVerify: Boolean, atAdInfo: ATAdInfo?) =
        ai.post("showRewardVideoAd", "action" to "onAdClose", "isRewardVerify" to isRewardVerify)
}

/**
 * The result dialog's two buttons answer under one call name, with action confirm or retry.
 */
internal fun showRewardVideoSuccessCallback(ai: AndroidInterface): () -> Unit =
    { ai.post("showRewardVideoResultDialog", "action" to "confirm") }

internal fun showRewardVideoFailedCallback(ai: AndroidInterface): () -> Unit =
    { ai.post("showRewardVideoResultDialog", "action" to "retry") }

/** Each step of selectVideoAndUploadV2, for the page's [name] call. */
internal fun selectVideoAndUploadV2Callback(name: String, ai: AndroidInterface): (JSONObject) -> Unit =
    { ai.postMessage("{\"$name\":$it}") }

private suspend fun download(url: String): String? {
    var path: String? = null
    // The name joins the URL's hash with the last path segment before any query. The hash is taken
    // as unsigned, so it has no minus sign. For example, a URL ending in /img/cat.jpg?w=1 gives
    // web_<hash>_cat.jpg, and the same URL always maps to the same file.
    val name = "web_" + url.hashCode().toUInt() + "_" + url.substringBefore('?').substringAfterLast('/')
    // reDownload is false, so a non-empty file already under that name is returned without a
    // request.
    DownLoadManager.downLoad(url, url, getCacheDownloadDir(), name, false, object : OnDownLoadResult {
        override fun onDownLoadSuccess(key: String, filePath: String, size: Long) {
            path = filePath
        }

        override fun onDownLoadError(key: String, throwable: Throwable) {
            ALog.eToFile("AndroidInterface", "download $url failed", throwable)
        }
    })
    // downLoad runs its callbacks and waits for them before it returns, so path is set by now if
    // the download worked; null means it failed.
    return path
}
