/*
 * Turns push messages from the igexin push SDK into Android notifications and handles taps on
 * them. `init` creates the notification channels first. When the SDK registers, `onRegisterResult`
 * sets the push alias and role tags and reports the client id. When a pass-through message
 * arrives, `onTextMessageResult` parses its JSON payload, posts a notification whose tap opens
 * `NotificationClickActivity` with the raw payload, and sends feedback. `handlePush` later
 * re-reads that payload and may first switch the active student or school. It waits on the shared
 * `switchJob` before routing by `nav`/`pos`. All state lives in the singleton: `tagSequence`,
 * `badgeCount` and `switchJob`.
 */
package com.renvivo.app.app.push

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.renvivo.app.R
import com.renvivo.app.app.Constant
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.getUserData
import com.renvivo.app.app.ext.getUserID
import com.renvivo.app.app.ext.isLogin
import com.renvivo.app.app.ext.isTeacher
import com.renvivo.app.app.getAppViewModel
import com.renvivo.app.app.isParentApp
import com.renvivo.app.app.network.getApiService
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.TimeAsyncManager
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.app.utils.putMmkvBoolean
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.app.data.model.bean.PushAction
import com.renvivo.app.ui.WelcomeActivity
import com.renvivo.app.ui.cloud.worker.CloudDownloadFileWorker
import com.renvivo.app.ui.cloud.worker.CloudUploadFileWorker
import com.renvivo.app.ui.moment.worker.PublishMomentWorker
import com.renvivo.parents.utils.PhoneBadgeUtils
import com.blankj.utilcode.util.Utils
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.GTTransmitMessage
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import org.json.JSONObject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Singleton with a private constructor, reached only through the companion's `instance`.
 */
class MyPushProcess private constructor() {

    companion object {
        /**
         * `lazy` with no mode argument is synchronized, so concurrent first calls still build one
         * instance.
         */
        val instance: MyPushProcess by lazy { MyPushProcess() }

        /**
         * The `instance` property already produces a JVM getter named `getInstance`, so this
         * function needs another JVM name to avoid a clashing signature.
         */
        @JvmName("currentInstance") fun getInstance(): MyPushProcess = instance

        private const val TAG = "MyPushProcess"

        private const val CHANNEL_ID_APP_PUSH: String = "app_push" // 普通通知

        private const val CHANNEL_ATTENDANCE: String = "attendance" // 考勤签到

        private const val CHANNEL_CLASS_DYNAMIC: String = "class_dynamic" // 班级动态

        private const val CHANNEL_SCHOOL_MESSAGE: String = "school_message" // 家校互动

        private const val CHANNEL_MAILBOX: String = "mailbox"

        private const val CHANNEL_BABY_TASK: String = "baby_task" //亲子任务

        private const val CHANNEL_CIRCLE_DYNAMIC: String = "circle_dynamic"

        private const val CHANNEL_IM_CHAT: String = "im_chat" // 聊聊消息

        /**
         * Each `setPushTagAlias` call bumps this twice, once for the alias and once for the tags.
         * The first call uses 101 and 102. The value is held in memory only and restarts at 100
         * with the process.
         */
        private var tagSequence: Int = 100

        /**
         * Running count of notifications posted since the process started, passed to the vendor
         * badge helpers. Nothing in this class lowers it.
         */
        private var badgeCount: Int = 0
    }

    /**
     * Most recent school or student switch. `handlePush` joins it before jumping so the target
     * screen sees the switched identity.
     */
    private var switchJob: Job? = null

    /**
     * Needs to run before any notification is shown. On API 26+, `showNotification` posts to
     * `CHANNEL_ID_APP_PUSH`, and Android drops notifications whose channel does not exist.
     */
    fun init(context: Context) {
        createNotificationChannel(context)
    }

    private fun createNotificationChannel(context: Context) {
        Log.e(TAG, "createNotificationChannel: ${Build.BRAND}")
        createChannel(
            context,
            CHANNEL_ID_APP_PUSH,
            "普通通知",
            NotificationManager.IMPORTANCE_DEFAULT,
        )
        // Every brand gets `app_push`. OPPO devices also get five topic channels, with chat at
        // high importance. Xiaomi devices get only the chat channel, whose id comes from
        // `Constant`. Other brands get nothing more.
        if ("oppo".equals(Build.BRAND, ignoreCase = true)) {
            createChannel(
                context,
                CHANNEL_ATTENDANCE,
                "考勤签到",
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            createChannel(
                context,
                CHANNEL_CLASS_DYNAMIC,
                "班级动态",
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            createChannel(
                context,
                CHANNEL_SCHOOL_MESSAGE,
                "家校互动",
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            createChannel(
                context,
                CHANNEL_BABY_TASK,
                "亲子任务",
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            createChannel(
                context,
                CHANNEL_IM_CHAT,
                "聊聊消息",
                NotificationManager.IMPORTANCE_HIGH,
            )
        } else if ("xiaomi".equals(Build.BRAND, ignoreCase = true)) {
            Log.e(TAG, "createNotificationChannel: xiaomi")
            createChannel(
                context,
                Constant.IM_XM_CHANNEL_ID,
                "聊聊消息",
                NotificationManager.IMPORTANCE_HIGH,
            )
        }
    }

    private fun createChannel(
        context: Context,
        channelId: String,
        channelName: CharSequence,
        importance: Int,
    ) {
        // Channels exist only from API 26, so older devices skip this. Creating a channel again
        // with the same id does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                channelName,
                importance,
            )
            notificationChannel.setShowBadge(true)
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * True when the SDK reports push as turned off for this context.
     */
    fun isPushStopped(context: Context) = !PushManager.getInstance().isPushTurnedOn(context)

    /**
     * A null phone is stored as given under `PUSH_ALIAS`.
     */
    fun saveUserAlias(userPhone: String?) {
        MMKV.defaultMMKV().putString("PUSH_ALIAS", userPhone)
    }

    /**
     * An empty `userPhone` always yields false, even when the stored alias is also empty. For
     * example, "" against a stored "" returns false.
     */
    fun isSaveUserAlias(userPhone: String): Boolean {
        val alias = MMKV.defaultMMKV().getString("PUSH_ALIAS", "")
        return if (!TextUtils.isEmpty(userPhone)) {
            userPhone == alias
        } else {
            false
        }
    }

    /**
     * Entry point once the push SDK hands over its client id.
     */
    fun onRegisterResult(context: Context, cid: String) {
        setPushTagAlias(context, cid)
    }

    /**
     * Turns push back on if it was off, records the current user and role, then sends the alias
     * and the tags as two actions with separate sequence numbers. After that it reports the client
     * id.
     */
    private fun setPushTagAlias(context: Context, cid: String) {
        if (isPushStopped(context)) {
            PushManager.getInstance().turnOnPush(context)
        }

        putMmkvString("pushUserId", getUserID())
        // Stores true for any non-teacher user, which also covers the parent app.
        putMmkvBoolean("pushIdLeader", !isTeacher())

        // 设置Alias别名
        val aliasBean = TagAliasOperatorHelper.TagAliasBean().apply {
            action = 2
            // The alias comes from the stored `account_name`, not from the `PUSH_ALIAS` value that
            // `saveUserAlias` writes.
            alias = getMmkvString("account_name")
            isAliasAction = true
        }
        tagSequence++
        TagAliasOperatorHelper.getInstance()
            ?.handleAction(context, tagSequence, aliasBean)
        Log.d("Push", "设置个推Alias别名: ${aliasBean.alias}, tagSequence: ${tagSequence}")
        // 设置Tag标签
        val tagSet = HashSet<String>()
        tagSet.add("user_all")
        tagSet.add("user_android")
        // The tag set always holds `user_all` and `user_android`, plus exactly one role tag. The
        // parent app gets `user_parent`. Otherwise a non-teacher gets `user_leader` and a teacher
        // gets `user_teacher`.
        if (isParentApp()) {
            tagSet.add("user_parent")
        } else if (!isTeacher()) {
            tagSet.add("user_leader")
        } else {
            tagSet.add("user_teacher")
        }
        isParentApp()
        val tagBean = TagAliasOperatorHelper.TagAliasBean().apply {
            action = 2
            tags = tagSet
            isAliasAction = false
        }
        tagSequence++

        TagAliasOperatorHelper.getInstance()
            ?.handleAction(context, tagSequence, tagBean)
        Log.d("Push", "设置个推Tag标签: $tagBean, tagSequence: ${tagSequence}")

        // Runs after both tag/alias actions have been handed to the helper.
        reportPushId(cid)
    }

    private fun reportPushId(cid: String) {
        // Fire-and-forget on a new IO scope that is not tied to any lifecycle, so the caller never
        // waits for the request.
        CoroutineScope(Dispatchers.IO).launch {
            reportPushIdRequest(cid)
        }
    }

    fun onTextMessageResult(
        context: Context,
        payload: String,
        msg: GTTransmitMessage?,
    ) {
        Log.d(TAG, "onTextMessageResult: $payload")
        // Null when the payload is not valid JSON or has no `extra` object. In that case no
        // notification is posted and no feedback is sent.
        val message = parsePush(payload)
        message?.let {
            Log.d(TAG, "showNotification: message=${message.message}")
            // A timestamp action makes each intent differ in `filterEquals`, so a new
            // `PendingIntent` is not merged with an earlier one that has the same request code.
            val intent = Intent(context, message.clazz)
                .setAction(System.currentTimeMillis().toString())
                .putExtra("payload", payload)
                .putExtra("taskId", msg?.taskId) // 传递原始ID
                .putExtra("messageId", msg?.messageId)
            //PendingIntent.FLAG_IMMUTABLE（Android 12+ 强制必选）： 标记 PendingIntent 不可修改，防止第三方篡改意图，是安全最佳实践。
            //PendingIntent.FLAG_UPDATE_CURRENT：如果存在相同 Intent 的 PendingIntent，替换其附加 Extra 数据，适合 “消息详情” 类通知（确保传递最新参数）。
            val pendingIntentFlag = if (Build.VERSION.SDK_INT >= 31) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // The request code is 1001 plus a random type from 0 to 999, so it falls in 1001–1999.
            // The same number is later used as the notification id.
            val pendingIntent = PendingIntent.getActivity(
                context, 1001 + it.type, intent, pendingIntentFlag,
            )

            val title = message.title
            val content = message.message

            showNotification(context, title, content, pendingIntent, it.type)

            //成功抵达通知服务器
            PushManager.getInstance().sendFeedbackMessage(
                context,
                msg?.taskId,
                msg?.messageId,
                60001,
            )
        }
    }

    /**
     * Only checks that `extra` exists and is an object; its contents are ignored here. A missing
     * title or message becomes "". The inner `return` leaves `parsePush` directly. A non-object
     * `extra` throws inside `getJSONObject`, which is caught, so the result is null.
     */
    private fun parsePush(payload: String): PushAction? {
        try {
            val json = JSONObject(payload)
            val title = if (json.has("title")) json.getString("title") else ""
            val msg = if (json.has("message")) json.getString("message") else ""
            val extra = if (json.has("extra")) json.getJSONObject("extra") else null
            return extra?.run {
                return PushAction(
                    title,
                    msg,
                    NotificationClickActivity::class.java,
                    Random.nextInt(1000),
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The payload must hold an `extra` object, or `getJSONObject` throws and the whole push is
     * ignored. `instId` and `studentId` are read with `getInt`, so a non-numeric value also aborts
     * everything. For example, `{"extra":{"nav":0,"pos":7,"router":"r"}}` from a logged-in user
     * reports `NOTICE_PUSH` and jumps to "r".
     */
    fun handlePush(context: Activity, payload: String) {
        try {
            val json = JSONObject(payload)
            val extra = json.getJSONObject("extra")
            val nav = if (extra.has("nav")) extra.getInt("nav") else -1
            val pos = if (extra.has("pos")) extra.getInt("pos") else -1
            val instId: String = if (extra.has("instId")) {
                extra.getInt("instId").toString()
            } else {
                ""
            }
            val studentId: String = if (extra.has("studentId")) {
                extra.getInt("studentId").toString()
            } else {
                ""
            }
            val router = if (extra.has("router")) extra.getString("router") else ""
            // The switch runs in the background, and the jump below waits until it has finished.
            if (isLogin()) {
                // switch to the student or school the push belongs to
                if (isParentApp()) {
                    // A switch starts only when the push names a student different from the stored
                    // `studentId`. Otherwise `switchJob` keeps its earlier, likely finished, job.
                    if (studentId.isNotEmpty() && studentId != getMmkvString("studentId")) {
                        switchStudent(studentId)
                    }
                } else {
                    if (instId.isNotEmpty() && instId != getMmkvString("schoolId")) {
                        switchSchool(instId)
                    }
                }
                // `Main.immediate` runs at once when already on the main thread. `join` on a
                // finished or null job returns immediately. A failed switch also completes the
                // job, so the jump still happens under the old identity.
                CoroutineScope(Dispatchers.Main.immediate).launch {
                    switchJob?.join()
                    try {
                // Only `nav` 0 is routed. Any other `nav`, or a `pos` not listed below, does
                // nothing.
                when (nav) {
                    0 -> {
                        when (pos) {
                            1 -> {//考勤
                                EventReport.SIGNIN_PUSH.report()
                                JumpUtils.jump(context, router)
                            }

                            2 -> {
                                EventReport.SIGNIN_PUSH.report()
                                JumpUtils.jump(context, router)
                            }

                            3 -> {
                                // Positions 3, 5 and 10 act only outside the parent app, and 6 and
                                // 8 only inside it. The rest act in both.
                                if (!isParentApp()) {
                                    EventReport.SIGNIN_PUSH.report()
                                    JumpUtils.jump(context, router)
                                }
                            }

                            4 -> {
                                EventReport.SIGNIN_PUSH.report()
                                JumpUtils.jump(context, router)
                            }

                            5 -> {
                                if (!isParentApp()) {
                                    EventReport.SIGNIN_PUSH.report()
                                    JumpUtils.jump(context, router)
                                }
                            }

                            6 -> { //食谱
                                if (isParentApp()) {
                                    EventReport.RECIPE_PUSH.report()
                                    JumpUtils.jump(context, router)
                                }
                            }

                            7 -> {
                                EventReport.NOTICE_PUSH.report()
                                JumpUtils.jump(context, router)
                            }

                            8 -> { //作业
                                if (isParentApp()) {
                                    EventReport.HOMEWORK_PUSH.report()
                                    JumpUtils.jump(context, router)
                                }
                            }

                            9 -> {
                                EventReport.MOMENTS_PUSH.report()
                                JumpUtils.jump(context, router)
                            }

                            10 -> {
                                if (!isParentApp()) {
                                    EventReport.MOMENTS_PUSH.report()
                                    JumpUtils.jump(context, router)
                                }
                            }

                            11 -> { //朋友圈消息
                                EventReport.MOMENTS_PUSH.report()
                                JumpUtils.jump(context, router)
                            }

                            12 -> {
                                JumpUtils.jump(context, router)
                            }

                            13 -> {
                                EventReport.EXAMINATION_PENDING_APPROVAL.report() // 审批 待审批
                                JumpUtils.jump(context, router)
                            }

                            14 -> {
                                // Position 14 ignores `router` and always opens the sign-in page.
                                JumpUtils.rnSignIn(context)
                                EventReport.TASK_PUSH.report() // 通知到签到内页
                            }

                            15 -> {
                                JumpUtils.jump(context, router)
                            }

                            100 -> {
                                JumpUtils.jump(context, router)
                                // The Umeng event is logged only when `trackCode` is present and
                                // non-empty, and only after the jump.
                                if (extra.has("trackCode")) {
                                    val trackCode = extra.getString("trackCode")
                                    if (trackCode.isNotEmpty()) {
                                        // 友盟统计
                                        MobclickAgent.onEvent(Utils.getApp(), trackCode)
                                    }
                                }
                            }
                        }
                    }
                }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // When logged out, the task is cleared and restarted at `WelcomeActivity`, and the
                // raw payload travels under `pushExtras`.
                val intent = Intent(context, WelcomeActivity::class.java)
                    .setAction(System.currentTimeMillis().toString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra("pushExtras", payload)
                context.startActivity(intent)
                // Ends the current activity so the cleared task starts fresh from the welcome
                // screen.
                context.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moment publishing and cloud transfers are stopped before the user data changes and restarted
     * afterwards. Queued work therefore resumes under the new school. `runCatching` hides a failed
     * request, leaving stored data unchanged.
     */
    private fun switchSchool(instId: String) {
        switchJob = CoroutineScope(Dispatchers.IO).launch {
            runCatching { getApiService().choice(instId) }.onSuccess {
                // 暂停发送动态任务
                PublishMomentWorker.pause()
                // 退出登录
                CloudUploadFileWorker.logout()
                CloudDownloadFileWorker.logout()
                TimeAsyncManager.asyncTime(it.nowTime)
                getUserData()?.instInfo = it.instInfo
                getUserData()?.staffInfo = it.staffInfo
                getUserData()?.codeList = it.codeList
                getUserData()?.nowTime = it.nowTime
                getUserData()?.forcePwdChange = it.forcePwdChange
                // `postValue` is used because this runs on an IO thread.
                getAppViewModel().userData.postValue(getUserData())
                putMmkvObject("userData", getUserData())
                putMmkvString("schoolId", instId)
                // 开始发送动态任务
                PublishMomentWorker.reStart()
                // 开始发送文件上传任务
                CloudUploadFileWorker.execNextUploadFileWork()
                CloudDownloadFileWorker.execNextDownloadFileWork()
            }
        }

    }

    /**
     * Unlike `switchSchool`, this leaves the background workers running. It also saves the
     * student's `instID` as the new `schoolId`.
     */
    private fun switchStudent(studentId: String) {
        switchJob = CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                getApiService().choiceParent(studentId)
            }.onSuccess {
                TimeAsyncManager.asyncTime(it.nowTime)
                getUserData()?.forcePwdChange = it.forcePwdChange
                getUserData()?.nowTime = it.nowTime
                getUserData()?.studentInfo = it.studentInfo
                getUserData()?.parentInfo = it.parentInfo
                getAppViewModel().userData.postValue(getUserData())
                putMmkvObject("userData", getUserData())
                putMmkvString("studentId", studentId)
                putMmkvString("schoolId", it.studentInfo?.instID)
            }
        }

    }

    /**
     * Every notification goes to `CHANNEL_ID_APP_PUSH`, whatever channels exist on the device.
     */
    private fun showNotification(
        context: Context,
        title: String?,
        message: String?,
        pendingIntent: PendingIntent,
        pushType: Int,
    ) {
        badgeCount++
        // 构建通知
        val notification = NotificationCompat.Builder(context, CHANNEL_ID_APP_PUSH)
            .setSmallIcon(R.mipmap.logo) // 必需的小图标
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // The first matching case wins: Xiaomi by manufacturer, then Huawei by manufacturer or
        // brand, then Honor by brand. Other devices set no badge.
        when {

            "xiaomi".equals(
                Build.MANUFACTURER,
                ignoreCase = true,
            ) -> PhoneBadgeUtils.setBadgeXiaoMi(notification, badgeCount)

            "HUAWEI".equals(
                Build.MANUFACTURER,
                ignoreCase = true,
            ) -> PhoneBadgeUtils.setHuaweiBadge(badgeCount)

            "Huawei".equals(
                Build.BRAND,
                ignoreCase = true,
            ) -> PhoneBadgeUtils.setHuaweiBadge(badgeCount)

            "HONOR".equals(Build.BRAND, ignoreCase = true) -> PhoneBadgeUtils.setHuaweiBadge(
                badgeCount,
            )

            else -> Unit
        }
        // 发送通知
        try {
            val notificationManager = NotificationManagerCompat.from(context)
            // The id matches the `PendingIntent` request code. Two pushes that draw the same
            // random type replace each other.
            notificationManager.notify(1001 + pushType, notification)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }
}
