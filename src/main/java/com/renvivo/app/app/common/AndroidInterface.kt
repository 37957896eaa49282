/*
 * Bridges a WebView page to native Android features: page script calls the @JavascriptInterface
 * methods, each does one native job (analytics, navigation, media compression, upload, download,
 * install, payment, ads), and most send their outcome back through postMessage. Replies are JSON
 * strings keyed by the calling method's name, such as {"imageCompress":"/path"}, and postMessage
 * delivers them to the page as a 'message' event on document. Android runs bridge methods on a
 * WebView background thread, not the main thread, so UI work is posted to the main thread with
 * ThreadUtils.runOnUiThread, Activity.runOnUiThread or the main-looper Handler. All methods share
 * the constructor's agent and context, and skip their work when the one they need is null.
 */
package com.renvivo.app.app.common

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.base.AdSceneType
import com.renvivo.app.app.ad.dialog.VideoFailedDialog
import com.renvivo.app.app.ad.dialog.VideoSuccessDialog
import com.renvivo.app.app.ad.utils.RewardVideoAdUtils
import com.renvivo.app.app.app
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.download.OnDownLoadResult
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.ext.apkDownloadDir
import com.renvivo.app.app.ext.deviceId
import com.renvivo.app.app.ext.http
import com.renvivo.app.app.ext.isValidJsonObject
import com.renvivo.app.app.ext.millis2String
import com.renvivo.app.app.pay.WechatHelper
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.renvivo.app.app.react.receiveRnH5Events
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.SignUtils
import com.renvivo.app.app.utils.image.ImageCompressUtil
import com.renvivo.app.app.utils.image.PictureSelectorUtils
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.utils.video.VideoCompressUtil
import com.renvivo.app.app.weight.popu.FlowerRewardPopup
import com.renvivo.app.app.weight.popu.GlobalFloatingBall
import com.renvivo.app.app.weight.popu.GlobalFloatingBallV2
import com.renvivo.app.app.weight.popu.common.ThirdSharePopup
import com.renvivo.app.app.weight.popu.floatingball.LotteryRewardWindow
import com.renvivo.app.data.model.bean.PublishFile
import com.renvivo.app.data.model.bean.ThirdShareParam
import com.renvivo.app.data.model.bean.VideoFileData
import com.renvivo.app.data.model.bean.pbl.PblTask
import com.renvivo.app.ui.moment.impl.VideoSaveListener
import com.renvivo.app.ui.moment.worker.VolcengineFileUploader
import com.renvivo.app.ui.pbl.worker.PblUploadFileWorker
import com.renvivo.base.ext.lifecycle.KtxActivityManger
import com.renvivo.base.ext.util.notificationManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.hina.analytics.HinaCloudSDK
import com.just.agentweb.AgentWeb
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * agent is used only to reach the WebView for replies, and context serves as the host activity for
 * back, finish, file links and permissions. Both are nullable, and each use tolerates null by
 * skipping the action.
 */
class AndroidInterface(private var agent: AgentWeb?, private var context: Context?) {
    /**
     * Bound to the main looper so that every reply runs evaluateJavascript on the UI thread, which
     * WebView requires, whichever thread produced the result. Posts run in the order postMessage
     * was called.
     */
    private val deliver = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun publishEvent(eventType: String?, jsonData: String?) {
        // Both values are passed on unchanged, nulls included; this bridge does no parsing or
        // validation for them.
        receiveRnH5Events(eventType,jsonData)
    }

    @JavascriptInterface
    fun trackEvent(eventName: String?, properties: String?) {
        try {
            val hinaCloudSDK = HinaCloudSDK.getInstance()
            // A null name or null properties ends the call quietly with no event. Malformed
            // properties text makes JSONObject throw, and the catch below logs that to file.
            eventName ?: return
            properties ?: return
            hinaCloudSDK.track(eventName, JSONObject(properties))
        } catch (e: Exception) {
            ALog.eToFile("AndroidInterface", "trackEvent error: ", e)
        }
    }

    @JavascriptInterface
    fun trackTimerStart(eventName: String?) {
        // The name is passed through as received, with no null check. Timing is paired by name
        // with trackTimerEnd.
        HinaCloudSDK.getInstance().trackTimerStart(eventName)
    }

    @JavascriptInterface
    fun trackTimerEnd(eventName: String?, properties: String?) {
        try {
            val hinaCloudSDK = HinaCloudSDK.getInstance()
            // Same null and parse handling as trackEvent. The event name must match the one given
            // to trackTimerStart for the SDK to pair the two.
            eventName ?: return
            properties ?: return
            hinaCloudSDK.trackTimerEnd(eventName, JSONObject(properties))
        } catch (e: Exception) {
            ALog.eToFile("AndroidInterface", "trackTimerEnd error: ", e)
        }
    }

    /**
     * 发送消息给Web
     */
    fun postMessage(msgData: String) {
        ALog.dToFile("AndroidInterface", "postMessage msgData: $msgData")
        // Serialisation and script evaluation both happen inside the posted block. A caller on any
        // thread returns at once, and the page sees the message slightly later.
        deliver.post {
            try {
                // msgData is stored as a string value, so JSONObject escapes it. For example,
                // {"a":1} becomes {"data":"{\"a\":1}"}, and the page must JSON-parse event.data
                // itself.
                val data = JSONObject()
                data.put("data", msgData)
                // The script first tries the MessageEvent constructor and falls back to
                // createEvent/initMessageEvent where the constructor throws. origin, lastEventId
                // and source are undefined because only "data" is set. The event fires on
                // document, not window, so page listeners must be attached to document. A null
                // agent or WebView makes the whole call a no-op.
                agent?.webCreator?.webView?.evaluateJavascript(
                    "(function () {" +
                            "var event;" +
                            "var data = " + data + ";" +
                            "try {" +
                            "event = new MessageEvent('message', data);" +
                            "} catch (e) {" +
                            "event = document.createEvent('MessageEvent');" +
                            "event.initMessageEvent('message', true, true, data.data, data.origin, data.lastEventId, data.source);" +
                            "}" +
                            "document.dispatchEvent(event);" +
                            "})();", null
                )
            } catch (e: Exception) {
                // Failures are only printed, and the page gets no reply for that message.
                e.printStackTrace()
            }
        }
    }

    /**
     * Produces {"<methodName>":{"result":"fail","errorMsg":"..."}}. errorMsg is escaped by
     * JSONObject, but methodName is inserted as raw text, so it must be a plain identifier.
     */
    private fun sendFail(methodName: String, errorMsg: String) {
        val jsonObject = JSONObject()
        jsonObject.put("result", "fail")
        jsonObject.put("errorMsg", errorMsg)
        postMessage("{\"$methodName\":$jsonObject}")
    }

    /**
     * 跳转界面
     */
    @JavascriptInterface
    fun launch(path: String) {
        ALog.dToFile("AndroidInterface", "launch path: $path")
        // Both the path format and null-context handling are up to JumpUtils.jump; this method
        // passes them unchanged.
        JumpUtils.jump(context, path)
    }

    @JavascriptInterface
    fun callAndroid(msg: String) {
        ALog.dToFile("AndroidInterface", "callAndroid msg: $msg")
        // Shows the text as a toast and sends nothing back to the page.
        showToast(msg)
    }

    /**
     * 显示领取花朵结果的Dialog
     */
    @JavascriptInterface
    fun showFlowerReward(taskId: String, flowerCount: Int, signDays: Int) {
        ALog.dToFile(
            "AndroidInterface",
            "showFlowerReward taskId: $taskId, flowerCount: $flowerCount, signDays: $signDays"
        )
        // 展示领取花朵的结果
        val activity = KtxActivityManger.getCurrentActivity() ?: ActivityUtils.getTopActivity()
        // Nothing is shown when neither the tracked current activity nor the top activity exists.
        activity?.apply {
            // A popup must be built and shown on the UI thread. The main-thread branch covers
            // native callers; bridge calls take the runOnUiThread branch.
            if (ThreadUtils.isMainThread()) {
                FlowerRewardPopup(
                    activity,
                    taskId,
                    flowerCount,
                    signDays
                ).showPopupWindow()
            } else {
                ThreadUtils.runOnUiThread {
                    FlowerRewardPopup(
                        activity,
                        taskId,
                        flowerCount,
                        signDays
                    ).showPopupWindow()
                }
            }
        }
    }

    /**
     * 检查系统通知是否开启
     */
    @JavascriptInterface
    fun areNotificationsEnabled() {
        ALog.dToFile("AndroidInterface", "areNotificationsEnabled")
        // A null notificationManager makes result null, which interpolates to the literal text
        // null: {"areNotificationsEnabled":null}. Otherwise the value is true or false.
        val result = notificationManager?.areNotificationsEnabled()
        postMessage("{\"areNotificationsEnabled\":$result}")
    }

    /**
     * 打开系统设置
     */
    @JavascriptInterface
    fun openSystemSettings() {
        ALog.dToFile("AndroidInterface", "openSystemSettings")
        // Kotlin callers writing openSystemSettings() reach this overload, because a declared
        // no-argument function wins over one that needs its default filled in.
        AppUtils.launchAppDetailsSettings()
    }


    /**
     * 打开系统设置。
     * needReportNotificationTask true:通知未开启时打开通知设置，并标记需要上报通知任务
     */
    @JavascriptInterface
    fun openSystemSettings(needReportNotificationTask: Boolean = false) {
        ALog.dToFile("AndroidInterface", "openSystemSettings needReportNotificationTask: $needReportNotificationTask")
        if (needReportNotificationTask) {
            // Notification settings open only while notifications are off. The `?: return` after
            // the activity lookup exits before the flag is set, so with no current activity
            // neither happens.
            if (!NotificationUtils.areNotificationsEnabled()) {
                // 通知没有开启，直接展示通知界面
                JumpUtils.jumpToAppNotificationSettings(KtxActivityManger.getCurrentActivity() ?: return)
            }
            // 设置需要上报
            eventViewModel.setNeedReportNotificationTask(true)
        } else {
            // 直接打开本应用系统设置
            AppUtils.launchAppDetailsSettings()
        }
    }

    /**
     * 处理返回事件
     */
    @JavascriptInterface
    fun onBackPressed() {
        ALog.dToFile("AndroidInterface", "onBackPressed")
        // onBackPressed must run on the UI thread, and it applies only when context is an
        // AppCompatActivity; any other context makes it a no-op.
        if (ThreadUtils.isMainThread()) {
            (context as? AppCompatActivity)?.onBackPressed()
        } else {
            ThreadUtils.runOnUiThread { (context as? AppCompatActivity)?.onBackPressed() }
        }
    }

    /**
     * 关闭WebView
     */
    @JavascriptInterface
    fun closeWebView() {
        ALog.dToFile("AndroidInterface", "closeWebView")
        // Same thread and type rules as onBackPressed. finish closes the activity that hosts this
        // WebView.
        if (ThreadUtils.isMainThread()) {
            (context as? AppCompatActivity)?.finish()
        } else {
            ThreadUtils.runOnUiThread { (context as? AppCompatActivity)?.finish() }
        }
    }

    /**
     * 压缩图片
     *
     * @param imageQuality 压缩比例
     */
    @JavascriptInterface
    fun imageCompress(srcFilePath: String, imageQuality: Int) {
        ALog.dToFile(
            "AndroidInterface",
            "imageCompress srcFilePath: $srcFilePath, imageQuality: $imageQuality"
        )
        try {
            // Compression runs synchronously on the calling bridge thread, so the page's call
            // blocks until it ends.
            val compressFile = ImageCompressUtil.compress(srcFilePath, imageQuality = imageQuality)
            // The path goes through JSONObject.quote to form a valid JSON string. A null file or
            // path interpolates as null, giving {"imageCompress":null}, the same reply as the
            // exception case.
            postMessage("{\"imageCompress\":${compressFile?.absolutePath?.let { JSONObject.quote(it) }}}")
        } catch (e: Exception) {
            e.printStackTrace()
            postMessage("{\"imageCompress\":null}")
        }
    }

    /**
     * 压缩视频
     */
    @JavascriptInterface
    fun videoCompress(srcFilePath: String) {
        ALog.dToFile("AndroidInterface", "videoCompress srcFilePath: $srcFilePath")
        try {
            // Every callback replies under the same "videoCompress" key. Progress replies carry
            // only "progress" and no "result", so the page tells them apart from the final
            // success, failure or cancel reply by checking for "result".
            VideoCompressUtil.compress(srcFilePath, object : VideoSaveListener {
                override fun onSaveVideoSuccess(data: VideoFileData) {
                    postMessage(
                        "{\"videoCompress\":${JSONObject().apply {
                            put("result", "success")
                            put("filePath", data.compressFilePath)
                            put("fileSize", data.fileSize)
                            put("duration", data.duration)
                            put("videoPlayType", data.videoPlayType)
                        }}}"
                    )
                }

                override fun onSaveVideoFailed(code: Int) {
                    postMessage(
                        "{\"videoCompress\":${JSONObject().apply {
                            put("result", "fail")
                            put("errorMsg", "onSaveVideoFailed code = $code")
                        }}}"
                    )
                }

                override fun onSaveVideoCanceled() {
                    postMessage(
                        "{\"videoCompress\":${JSONObject().apply {
                            put("result", "fail")
                            put("errorMsg", "The task has been canceled.")
                        }}}"
                    )
                }

                override fun onProgressUpdate(percentage: Float) {
                    postMessage(
                        "{\"videoCompress\":${JSONObject().apply {
                            put("progress", percentage)
                        }}}"
                    )
                }
            })
        } catch (e: Exception) {
            // Reached only if starting the compression throws synchronously. Failures reported
            // later come through onSaveVideoFailed instead.
            e.printStackTrace()
            postMessage(
                "{\"videoCompress\":${JSONObject().apply {
                    put("result", "fail")
                    put("errorMsg", "An error occurred.")
                }}}"
            )
        }
    }

    /**
     * 打开微信分享面板
     */
    @JavascriptInterface
    fun share(jsonStr: String) {
        ALog.dToFile("AndroidInterface", "share path: $jsonStr")
        // Input that is not a JSON object is only logged, and the page receives no reply.
        if (!jsonStr.isValidJsonObject()) {
            ALog.eToFile("AndroidInterface", "share params is not json object. jsonStr: $jsonStr")
            return
        }

        val activity = KtxActivityManger.getCurrentActivity() ?: ActivityUtils.getTopActivity()
        // runOnUiThread runs the block at once when already on the UI thread, and queues it
        // otherwise.
        activity?.runOnUiThread {
            // type and miniProgramType default to 0 when absent. The five string fields are
            // asserted non-null when ThirdShareParam is built below, so each must be present in
            // the JSON.
            val type = JsonUtils.getInt(jsonStr, "type", 0)
            val title = JsonUtils.getString(jsonStr, "title")
            val description = JsonUtils.getString(jsonStr, "description")
            val thumbImage = JsonUtils.getString(jsonStr, "thumbImage")
            val miniProgramType = JsonUtils.getInt(jsonStr, "miniProgramType", 0)
            val url = JsonUtils.getString(jsonStr, "url")
            val wxMiniUsername = JsonUtils.getString(jsonStr, "wxMiniUsername")

            val shareParam =
                ThirdShareParam(type, title!!, description!!, thumbImage!!, url!!, wxMiniUsername!!, miniProgramType)

            // 显示分享界面
            ThirdSharePopup(activity, shareParam).showPopupWindow()
            Log.d("AndroidInterface", shareParam.toString())
        }
    }

    /**
     * 外部打开文件
     */
    @JavascriptInterface
    fun openFileLink(linkUrl: String?) {
        ALog.dToFile("AndroidInterface", "openFileLink linkUrl: $linkUrl")
        // Only an AppCompatActivity host provides lifecycleScope. The launched coroutine is
        // cancelled if that activity is destroyed first.
        val activity = context as? AppCompatActivity ?: return
        activity.lifecycleScope.launch {
            activity.openFileLinkSuspend(linkUrl)
        }
    }

    /**
     * 上传文件
     *
     * @param dirType          文件上传到对象存储的目录
     * @param filePath         需要上传的文件的本地路径
     * @param isSuccessDelete  上传成功后是否需要删除文件
     */
    @JavascriptInterface
    fun uploadFile(dirType: String, filePath: String, isSuccessDelete: Boolean) {
        val publishFile = PublishFile()
        // compressFilePath is set to the original path, so no compression step sits between the
        // page and the uploader here.
        publishFile.dirType = dirType
        publishFile.filePath = filePath
        publishFile.compressFilePath = filePath
        val uploader = VolcengineFileUploader()
        // The listener must be attached before startUpload, or early results would have nowhere to
        // go.
        uploader.setUploadResultListener(object : VolcengineFileUploader.UploadResultListener {
            override fun onUploadFileSuccess() {
                // publishFile.url is read when success fires, from the same object handed to
                // startUpload.
                postMessage(
                    "{\"uploadFile\":${JSONObject().apply {
                        put("result", "success")
                        put("fileUrl", publishFile.url)
                    }}}"
                )

                // Deletion happens only after a success reply has been queued. Failed or cancelled
                // uploads always keep the local file.
                if (isSuccessDelete) {
                    // 上传成功删除文件
                    FileUtils.delete(filePath)
                }
            }

            override fun onUploadFileFailed(error: String) {
                postMessage(
                    "{\"uploadFile\":${JSONObject().apply {
                        put("result", "fail")
                        put("errorMsg", error)
                    }}}"
                )
            }

            override fun onUploadCancel() {
                postMessage(
                    "{\"uploadFile\":${JSONObject().apply {
                        put("result", "fail")
                        put("errorMsg", "任务被取消")
                    }}}"
                )
            }
        })
        uploader.startUpload(publishFile)
    }

    /**
     * h5日志
     */
    @JavascriptInterface
    fun log(tag: String, message: String?) {
        // A null message is logged as the text "null", because toString is called on a nullable
        // String.
        ALog.iToFile(tag, message.toString())
    }

    @JavascriptInterface
    fun openPicker(jsonStr: String?) {
        // The first and third callback arguments are ignored. jsonArray is interpolated raw, so
        // its toString must already be valid JSON.
        PictureSelectorUtils.openPicker(jsonStr) { _, jsonArray, _ ->
            postMessage("{\"openPicker\":$jsonArray}")
        }
    }


    @JavascriptInterface
    fun selectVideoAndUploadV2(jsonStr: String?) {
        ALog.iToFile("selectVideoAndUpload", "selectVideoAndUploadV2 jsonStr: $jsonStr")
        // Defaults when keys are absent: maxCount 1, maxVideoDuration 6 * 60 = 360, needCompress
        // true, quality 3, bitrate 6000000. uploadDir has no default and is asserted non-null
        // below.
        val maxCount = JsonUtils.getInt(jsonStr, "maxCount", 1)
        val maxVideoDuration = JsonUtils.getInt(jsonStr, "maxVideoDuration", 6 * 60)
        val needCompress = JsonUtils.getBoolean(jsonStr, "needCompress", true)
        val uploadDir = JsonUtils.getString(jsonStr, "uploadDir")
        val videoCompressQuality = JsonUtils.getInt(jsonStr, "videoCompressQuality", 3)
        val videoCompressBitrate = JsonUtils.getInt(jsonStr, "videoCompressBitrate", 6000000)

        // The callback is tagged "selectVideoAndUpload", not "...V2", so replies use the older
        // key.
        PictureSelectorUtils.selectVideoAndUpload(
            context,
            maxCount,
            maxVideoDuration,
            needCompress,
            videoCompressQuality,
            videoCompressBitrate,
            uploadDir!!,
            selectVideoAndUploadV2Callback("selectVideoAndUpload", this)
        )
    }

    /**
     * 添加作业提交任务
     */
    @JavascriptInterface
    fun observeAddMedia(jsonStr: String?) {
        ALog.iToFile("AndroidInterface", "addPblTask jsonStr: $jsonStr")
        val videoCompressQuality = JsonUtils.getInt(jsonStr, "videoCompressQuality", 3)
        val videoCompressBitrate = JsonUtils.getInt(jsonStr, "videoCompressBitrate", 6000000)

        // Missing keys fall back to an empty array or object, so a task with no media is still
        // built and queued. The extra key is spelled "mediasExtra".
        val medias = JsonUtils.getJSONArray(jsonStr, "medias", JSONArray())
        val dataExtra = JsonUtils.getJSONObject(jsonStr, "dataExtra", JSONObject())
        val mediaExtra = JsonUtils.getJSONObject(jsonStr, "mediasExtra", JSONObject())

        val currentTimeMillis = System.currentTimeMillis()
        // The 17-digit timestamp string becomes the task id. The same string is reused as the
        // prefix of each file's group id below.
        val timeString = millis2String(currentTimeMillis, "yyyyMMddHHmmssSSS")
        val timeMillis = timeString.toLong()

        // 作业组
        val pblTask = PblTask(
            timeMillis,
            null,
            null,
            null,
            0,
            mutableListOf(),
            true,
            videoCompressQuality,
            videoCompressBitrate,
            dataExtra.toString(),
            mediaExtra.toString()
        )

        val length = medias.length()
        for (i in 0 until length) {
            // Entries that are not JSON objects are skipped, but i still advances, so group-id
            // suffixes can have gaps.
            val obj = medias.optJSONObject(i) ?: continue

            // 作业项，分组id为时间字符串后拼接序号
            pblTask.uploadFiles.add(
                PublishFile(
                    filePath = JsonUtils.getString(obj, "filePath")!!,
                    fileGroupId = "$timeString$i".toLong(),
                    localDataId = "pbl",
                    coverFilePath = JsonUtils.getString(obj, "coverFilePath")!!,
                    fileName = JsonUtils.getString(obj, "fileName"),
                    fileSize = JsonUtils.getLong(obj, "fileSize", 0L),
                    videoDuration = JsonUtils.getLong(obj, "duration", 0L),
                    videoPlayType = JsonUtils.getInt(obj, "videoPlayType", 1),
                    fileType = JsonUtils.getInt(obj, "type", 2)
                )
            )
        }

        // The task is handed to the worker queue. This method itself sends no reply to the page.
        PblUploadFileWorker.addUploadTask(pblTask)
    }


    /**
     * 保存网络图片到本地
     */
    @JavascriptInterface
    fun savePictureToAlbum(linkUrl: String?) {
        ALog.eToFile("AndroidInterface", "savePictureToAlbum linkUrl: $linkUrl")
        val activity = context
        // Both a non-null context and a non-empty URL are required. Otherwise the method falls
        // through to the error log and the page gets no reply.
        if (activity != null && !linkUrl.isNullOrEmpty()) {
            if (ThreadUtils.isMainThread()) {
                // XXPermissions is started on the UI thread. The interceptor receives the
                // DOWNLOAD_FILE scene, and the saving is done by the callback built from the URL,
                // this bridge and the activity.
                XXPermissions.with(activity)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(RequestPermissionInterceptor(PermissionScene.DOWNLOAD_FILE))
                    .request(
                        savePictureToAlbumCallback(linkUrl, this, activity)
                    )
            } else {
                ThreadUtils.runOnUiThread {
                    XXPermissions.with(activity)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(RequestPermissionInterceptor(PermissionScene.DOWNLOAD_FILE))
                        .request(
                            savePictureToAlbumCallback(linkUrl, this, activity)
                        )
                }
            }
            // This return keeps the failure log below for the case where the guard fails.
            return
        }
        ALog.eToFile(
            "AndroidInterface",
            "savePictureToAlbum context or linkUrl is null. linkUrl: $linkUrl, context: $activity"
        )
    }

    /**
     * 支付
     */
    @JavascriptInterface
    fun pay(payMethod: Int, orderNo: String) {
        // The first lambda issues the request for orderNo. The second receives its result as it
        // and applies the function that payCallback builds, tagged "pay".
        appViewModel.http({
            payRequest(orderNo)
        }) {
            payCallback(payMethod, orderNo, this, "pay")(it)
        }
    }

    /**
     * 在外部拉起微信，确认收货
     */
    @JavascriptInterface
    fun launchWeChatConfirmReceipt(query: String) {
        // The query string is forwarded unchanged to WechatHelper.
        WechatHelper.confirmReceipt(query)
    }

    // 授予无广告时间（分钟）
    @JavascriptInterface
    fun grantAdFreeTime(durationMinutes: Int) {
        // Minutes are passed unchanged to AdUtils. isAdFreeTime and getAdFreeStatus below return
        // their values synchronously to the calling script.
        AdUtils.grantAdFreeTime(durationMinutes)
    }

    // 鉴定是否在无广告时间内
    @JavascriptInterface
    fun isAdFreeTime() = AdUtils.isAdFreeTime()

    @JavascriptInterface
    fun getAdFreeStatus() = AdUtils.getAdFreeStatus()

    /**
     * 悬浮球抽奖
     */
    @JavascriptInterface
    fun lottery() {
        // Only the tracked current activity is used, with no top-activity fallback; when it is
        // null the lottery does not run.
        GlobalFloatingBall.lottery(KtxActivityManger.getCurrentActivity() ?: return)
    }

    @JavascriptInterface
    fun lotteryV2() {
        GlobalFloatingBallV2.lottery(KtxActivityManger.getCurrentActivity() ?: return)
    }

    /**
     * 抽奖结果领取
     * @param rewardType 1:调用领取接口，2、3、4:展示奖励弹窗
     */
    @JavascriptInterface
    fun receivePrizes(rewardType: Int, recordId: String, rewardAmount: String) {
        // The activity is looked up before any thread hop, and a null result ends the call.
        val activity = KtxActivityManger.getCurrentActivity() ?: return
        if (ThreadUtils.isMainThread()) {
            // rewardType 1 calls lotteryReceive with receivePrizesResult, and types 2, 3 and 4
            // open LotteryRewardWindow with the amount. Any other value does nothing on either
            // thread path.
            when (rewardType) {
                1 ->
                    appViewModel.lotteryReceive(recordId, receivePrizesResult)

                2, 3, 4 ->
                    LotteryRewardWindow(activity, rewardType, rewardAmount).show()

                else -> return
            }
        } else {
            ThreadUtils.runOnUiThread {
                when (rewardType) {
                    1 ->
                        appViewModel.lotteryReceive(recordId, receivePrizesResult)

                    2, 3, 4 ->
                        LotteryRewardWindow(activity, rewardType, rewardAmount).show()
                }
            }
        }
    }

    /**
     * 弹出Toast消息
     */
    @JavascriptInterface
    fun showToast(msg: String) {
        // The fully qualified name calls the top-level extension. A bare showToast(msg) here would
        // resolve to this member and call itself.
        com.renvivo.app.app.ext.showToast(msg)
    }

    /**
     * 文件下载
     */
    @JavascriptInterface
    fun downloadFile(key: String, downloadUrl: String?, fileName: String) {
        ALog.dToFile(
            "AndroidInterface",
            "downloadFile key: $key, downloadUrl: $downloadUrl, fileName: $fileName"
        )
        // An empty or null URL only shows a toast, and no downloadFile reply reaches the page.
        if (downloadUrl.isNullOrEmpty()) {
            ALog.eToFile("AndroidInterface", "下载地址为空 downloadUrl: $downloadUrl")
            showToast("下载失败，下载地址为空")
            return
        }

        // Every file is written to apkDownloadDir. Each callback replies under "downloadFile" with
        // an "action" field naming the stage, so the page switches on action and matches the
        // download by key.
        appViewModel.downloadFile(
            key, downloadUrl, apkDownloadDir, fileName,
            object : OnDownLoadResult {
                override fun onDownLoadSuccess(key: String, path: String, size: Long) {
                    postMessage("{\"downloadFile\":{\"action\":\"onDownLoadSuccess\", \"key\":\"$key\", \"path\":\"$path\", \"size\":${size}}}")
                }

                override fun onDownLoadPrepare(key: String) {
                    postMessage("{\"downloadFile\":{\"action\":\"onDownLoadPrepare\", \"key\":\"$key\"}}")
                }

                override fun onDownLoadError(key: String, throwable: Throwable) {
                    // throwable.message may be null; toString turns that into "null" before
                    // JSONObject.quote escapes it.
                    postMessage("{\"downloadFile\":{\"action\":\"onDownLoadError\", \"key\":\"$key\", \"error\":${JSONObject.quote(throwable.message.toString())}}}")
                }

                override fun onUpdate(
                    key: String,
                    progress: Int,
                    read: Long,
                    count: Long,
                    done: Boolean
                ) {
                    postMessage("{\"downloadFile\":{\"action\":\"onUpdate\", \"key\":\"$key\", \"progress\":$progress, \"read\":$read, \"count\":$count, \"done\":$done}}")
                }
            }
        )
    }

    /**
     * 安装Apk
     */
    @JavascriptInterface
    fun installApk(apkPath: String) {
        ALog.dToFile("AndroidInterface", "installApk apkPath: $apkPath")
        // The single-argument form passes a null packageName, so no install receiver is
        // registered.
        installApk(apkPath, null)
    }

    /**
     * 安装Apk，安装成功后回调
     */
    @JavascriptInterface
    fun installApk(apkPath: String, packageName: String?) {
        ALog.dToFile("AndroidInterface", "installApk apkPath: $apkPath, packageName: $packageName")
        try {
            // 1. 注册广播接收器监听安装完成事件
            if (!packageName.isNullOrEmpty()) {
                // The receiver is registered only when a package name is given, and before
                // installation starts so the PACKAGE_ADDED broadcast cannot arrive first.
                val installReceiver = installApkReceiver(packageName, this)
                val filter = IntentFilter("android.intent.action.PACKAGE_ADDED")
                // Package broadcasts carry a package: data URI. A filter without this scheme would
                // match only intents with no data, so the receiver would never fire.
                filter.addDataScheme("package")
                // Registered on the application context, so it is not tied to this WebView's
                // activity.
                Utils.getApp().registerReceiver(installReceiver, filter)
            }

            // 2. 执行安装
            AppUtils.installApp(apkPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断是否已安装应用
     */
    @JavascriptInterface
    fun isInstallApp(packageName: String): Boolean {
        // The boolean is returned synchronously to the calling script, with no message posted.
        val isAppInstalled = AppUtils.isAppInstalled(packageName)
        ALog.dToFile("AndroidInterface", "isInstallApp packageName: $packageName, result: $isAppInstalled")
        return isAppInstalled
    }

    /**
     * 拉起App
     */
    @JavascriptInterface
    fun launchApp(packageName: String) {
        ALog.dToFile("AndroidInterface", "launchApp packageName: $packageName")
        ActivityUtils.getLauncherActivity(packageName).let {
            // An empty launcher lookup means there is nothing to start; the call is only logged,
            // and the page gets no reply.
            if (!it.isNullOrEmpty()) {
                AppUtils.launchApp(packageName)
            } else {
                ALog.eToFile("JumpUtils", "launchApp fail. getLauncherActivity is empty. packageName: $packageName")
            }
        }
    }

    /**
     * 根据通用链接拉起第三方应用：如拉起微信
     */
    @JavascriptInterface
    fun launchAppByScheme(scheme: String) {
        ALog.dToFile("AndroidInterface", "launchAppByScheme scheme: $scheme")
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context app rather than from an activity.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val resolveActivity = intent.resolveActivity(app.packageManager)
            // The success reply is posted before startActivity. If startActivity then throws, the
            // catch posts a second reply with launchSuccess false.
            if (resolveActivity != null) {
                postMessage("{\"launchAppByScheme\":{\"launchSuccess\":true}}")
                app.startActivity(intent)
            } else {
                // When no app can handle the scheme, error is an empty string, telling the page
                // there is no exception text.
                postMessage("{\"launchAppByScheme\":{\"launchSuccess\":false, \"error\":\"\"}}")
            }
        } catch (e: Exception) {
            ALog.eToFile("JumpUtils", "launchApp fail. scheme: $scheme, error: ", e)
            postMessage("{\"launchAppByScheme\":{\"launchSuccess\":false, \"error\":${JSONObject.quote(e.message.toString())}}}")
        }
    }

    /**
     * 生成协议签名
     */
    @JavascriptInterface
    fun generateSignature(data: String): String {
        ALog.dToFile("AndroidInterface", "generateSignature data: $data")
        // The signature string is returned synchronously to the script.
        return SignUtils.generateSignature(data)
    }

    @JavascriptInterface
    fun getDeviceInfo(): String {
        ALog.dToFile("AndroidInterface", "getDeviceInfo")
        // Built fresh on every call and returned as a JSON string, not posted.
        return JSONObject().apply {
            put("deviceIdentity", deviceId)
            put("deviceName", android.os.Build.DEVICE)
            put("deviceModel", android.os.Build.MODEL)
            put("version", AppUtils.getAppVersionName())
        }.toString()
    }

    /**
     * 展示激励视频
     * @param adSceneType 广告类型
     */
    @JavascriptInterface
    fun showRewardVideoAd(adSceneType: Int) {
        // The page's integer is mapped by AdSceneType.fromValue, and the result is logged
        // alongside the raw value.
        val adScene = AdSceneType.fromValue(adSceneType)
        ALog.eToFile("AndroidInterface", "showRewardVideoAd adSceneType:$adSceneType, adScene:$adScene")

        // Showing the ad happens on the UI thread. The result reaches the callback built around
        // this bridge.
        if (ThreadUtils.isMainThread()) {
            RewardVideoAdUtils.showAd(adScene, showRewardVideoAdCallback(this))
        } else {
            ThreadUtils.runOnUiThread {
                RewardVideoAdUtils.showAd(adScene, showRewardVideoAdCallback(this))
            }
        }
    }

    /**
     * 激励视频对话框
     * @param adSceneType 广告类型 [AdSceneType]
     * @param isRewardVerify 是否通过奖励验证
     */
    @JavascriptInterface
    fun showRewardVideoResultDialog(adSceneType: Int, isRewardVerify: Boolean) {
        val adScene = AdSceneType.fromValue(adSceneType)
        ALog.eToFile(
            "AndroidInterface",
            "showRewardDialog adSceneType:$adSceneType, adScene:$adScene, isRewardVerify:$isRewardVerify"
        )

        // A dialog needs an activity. Without a current activity the page still gets a reply,
        // {"showRewardVideoResultDialog": {}}, so it is not left waiting.
        if (ThreadUtils.isMainThread()) {
            val activity = KtxActivityManger.getCurrentActivity()
            if (activity == null) {
                showRewardVideoResultDialogPostMessage(this)
            } else {
                // isRewardVerify picks the success or failure dialog. Each is given its own
                // callback built around this bridge.
                if (isRewardVerify) {
                    VideoSuccessDialog(activity, adScene, showRewardVideoSuccessCallback(this)).show()
                } else {
                    VideoFailedDialog(activity, adScene, showRewardVideoFailedCallback(this)).show()
                }
            }
        } else {
            ThreadUtils.runOnUiThread {
                val activity = KtxActivityManger.getCurrentActivity()
                if (activity == null) {
                    showRewardVideoResultDialogPostMessage(this)
                } else {
                    if (isRewardVerify) {
                        VideoSuccessDialog(activity, adScene, showRewardVideoSuccessCallback(this)).show()
                    } else {
                        VideoFailedDialog(activity, adScene, showRewardVideoFailedCallback(this)).show()
                    }
                }
            }
        }
    }

    /**
     * Takes the bridge explicitly so it can be called from inside the runOnUiThread lambdas. An
     * empty JSONObject serialises as {}.
     */
    private fun showRewardVideoResultDialogPostMessage(ai: AndroidInterface) {
        ai.postMessage("{\"showRewardVideoResultDialog\": ${JSONObject()}}")
    }
}
