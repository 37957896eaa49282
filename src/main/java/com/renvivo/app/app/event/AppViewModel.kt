/*
 * AppViewModel holds app-wide shared state as LiveData (user, IM user, cloud capacity, VIP status,
 * theme, media rules) and seeds part of it in init from MMKV storage and settings. Most network
 * methods wrap a fetch in the http helper and write the result into one of these LiveData before
 * calling the caller's callback. IM login is a chain: getImConfig gets the IM user (cached or
 * fetched), loginNim checks whether IM is allowed, fetches the login status, logs in through
 * NIMUtils and starts one polling job that repeats loginNim. imLogout cancels that job and clears
 * IM state. logout also stops the workers, wipes stored credentials, the launch-screen file and
 * push data.
 */
package com.renvivo.app.app.event

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.renvivo.app.app.RenvivoApplication
import com.renvivo.app.app.getAppViewModel
import com.renvivo.app.app.getApp
import com.renvivo.app.app.getEventViewModel
import com.renvivo.app.app.ext.getLaunchScreenFile
import com.renvivo.app.app.ext.http
import com.renvivo.app.app.ext.loopCoroutines
import com.renvivo.app.app.im.NIMUtils
import com.renvivo.app.app.push.TagAliasOperatorHelper
import com.renvivo.app.app.utils.SettingUtil
import com.renvivo.app.app.utils.getMmkvObject
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.app.data.model.bean.MediaRule
import com.renvivo.app.data.model.bean.cloud.CapacityInfoResponse
import com.renvivo.app.data.model.bean.growth.GrowthRecordServiceInfoResponse
import com.renvivo.app.data.model.bean.im.ImLoginStatus
import com.renvivo.app.data.model.bean.im.ImUserInfo
import com.renvivo.app.data.model.bean.lives.ServiceStatus
import com.renvivo.app.data.model.bean.login.LoginUserResponse
import com.renvivo.app.ui.cloud.worker.CloudDownloadFileWorker
import com.renvivo.app.ui.cloud.worker.CloudUploadFileWorker
import com.renvivo.app.ui.home.HomeActivity
import com.renvivo.app.ui.moment.worker.PublishMomentWorker
import com.renvivo.base.getAppContext
import com.renvivo.base.callback.livedata.BooleanLiveData
import com.renvivo.base.callback.livedata.event.EventLiveData
import com.renvivo.base.ext.lifecycle.KtxAppLifeObserver
import com.renvivo.base.network.manager.NetState
import com.renvivo.base.network.manager.NetworkStateManager
import com.renvivo.base.viewmodel.BaseViewModel
import com.blankj.utilcode.util.FileUtils
import com.renvivo.app.app.ad.base.AdBehaviorType
import com.renvivo.app.app.ad.base.AdSceneType
import com.renvivo.app.app.ad.base.AdType
import com.renvivo.app.app.download.DownLoadManager
import com.renvivo.app.app.download.OnDownLoadResult
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.ext.getCacheDownloadDir
import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.ad.AdRiskControl
import com.renvivo.app.data.model.bean.ad.LotteryDrawDownloadUrl
import com.renvivo.app.data.model.bean.ad.PrizeResult
import com.anythink.core.api.ATAdInfo
import com.blankj.utilcode.util.AppUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.igexin.sdk.PushManager
import com.netease.yunxin.kit.corekit.im2.IMKitClient
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * 描述　: 全局用户信息的管理
 */
class AppViewModel : BaseViewModel() {

    /**
     * 是否前台
     */
    val isForeground: BooleanLiveData = KtxAppLifeObserver.isForeground

    /**
     * 网络状态
     */
    val networkConnected: EventLiveData<NetState> =
        NetworkStateManager.getInstance().mNetworkStateCallback

    /**
     * 共享用户信息
     */
    val userData: EventLiveData<LoginUserResponse> = EventLiveData()

    /**
     * IM 用户信息
     */
    val imUserData: EventLiveData<ImUserInfo> = EventLiveData()

    /**
     * 共享电子工牌信息
     */
    val attendanceCardData: EventLiveData<List<String>> = EventLiveData()


    /**
     * 成长记录服务信息
     */
    val growthRecordServiceInfo : EventLiveData<GrowthRecordServiceInfoResponse> = EventLiveData()

    /**
     * 云盘容量
     */
    var mCapacityInfo: MutableLiveData<CapacityInfoResponse> = MutableLiveData()

    /**
     * 首页切换
     */
    var homePageChange: EventLiveData<HomeActivity.PageType> = EventLiveData()

    /**
     * 退出登录
     */
    var logoutEvent: EventLiveData<Int> = EventLiveData()

    /**
     * 色彩
     */
    var appColor: EventLiveData<Int> = EventLiveData()

    /**
     * 主题动画
     */
    var appAnimation: EventLiveData<Int> = EventLiveData()

    /**
     * VIP信息
     */
    var mZxVipData: MutableLiveData<ServiceStatus> = MutableLiveData()

    /**
     * 媒体动态规则
     */
    val mediaRules: MutableLiveData<MediaRule> = MutableLiveData()

    init {
        // Restores the user saved under the MMKV key "userData"; when nothing is stored, an empty
        // LoginUserResponse is used, so userData starts with a value instead of null.
        userData.value = getMmkvObject("userData", LoginUserResponse::class.java) ?: LoginUserResponse()
        appColor.value = SettingUtil.getColor(getAppContext())
        appAnimation.value = SettingUtil.getListMode()
        // VIP status is restored the same way from the key "vipStatus", with an empty
        // ServiceStatus as the fallback.
        mZxVipData.value = getMmkvObject("vipStatus", ServiceStatus::class.java) ?: ServiceStatus()
    }

    /**
     * Tag for the file log lines that imLogout writes.
     */
    private val TAG = "AppViewModel"

    /**
     * 执行拉取服务状态接口
     */
    fun getGrowthRecordServiceInfo(): Unit = http(
        { fetchGrowthRecordServiceInfo() },
        onSuccess = {
            growthRecordServiceInfo.value = it
        }
    )

    /**
     * 获取容量信息
     */
    fun getCloudCapacity(onSuccess:((CapacityInfoResponse)->Unit) ?= null) = http(
        { fetchCloudCapacity() },
        onSuccess = {
            mCapacityInfo.value = it
            onSuccess?.invoke(it)
        }
    )

    /**
     * 积分上报
     */
    fun pointReport(taskId: String, onSuccess: (Int) -> Unit) = http(
        { reportPoint(taskId) },
        showErrorToast = false,
        onSuccess = { onSuccess(it) }
    )

    /**
     * 获取IM登录状态信息
     */
    fun getImLoginStatus(onSuccess: (ImLoginStatus) -> Unit) = http(
        { fetchImLoginStatus() },
        onSuccess = onSuccess
    )

    /**
     * 获取IM 用户信息
     */
    fun getImUserInfo(onSuccess:((ImUserInfo)->Unit) ?= null) = http(
        {
            // The result is stored in imUserData before the optional callback runs, so observers
            // and the caller see the same user.
            fetchImUserInfo()
        },
        onSuccess = {
            imUserData.value = it
            onSuccess?.invoke(it)
        }
    )

    /**
     * Non-null while the IM polling loop runs. loopCoroutines checks it so only one loop exists,
     * and imLogout cancels it and sets it back to null.
     */
    private var loopCoroutinesJob: Job? = null

    /**
     * 获取IM配置
     */
    fun getImConfig(
        forceLogin: Boolean = false,
        onSuccess:(() -> Unit)? = null,
        onError:(() -> Unit)? = null
    ) {
        // An IM user already held by getAppViewModel() is reused without a network call. Only when
        // it is null is the user fetched and stored.
        if (getAppViewModel().imUserData.value != null) {
            val user = getAppViewModel().imUserData.value!!
            loginNim(user, forceLogin, onSuccess,onError)
        } else {
            // If the fetch fails, only onError runs and imUserData stays unchanged.
            http(
                { fetchImUserInfo() },
                onError = { onError?.invoke() },
                onSuccess = {
                    imUserData.value = it
                    loginNim(it, forceLogin, onSuccess, onError)
                }
            )
        }
    }

    /**
     * IM登录
     */
    private fun loginNim(
        user: ImUserInfo,
        forceLogin: Boolean = false,
        onSuccess:(() -> Unit)? = null,
        onError:(() -> Unit)? = null
    ) {
        // Login goes ahead when forced or when the server enables IM. For example, enableIM 0 with
        // forceLogin false calls onError at once and makes no request.
        if (forceLogin || user.enableIM == 1){
            // After each successful status fetch, NIMUtils.login runs and loopCoroutines is
            // called. This includes fetches started by the poll itself, so the guard in
            // loopCoroutines is what keeps a single loop.
            http(
                { fetchImLoginStatus() },
                onError = { onError?.invoke() },
                onSuccess = { status ->
                    NIMUtils.login(user, status, forceLogin, onSuccess, onError)
                    loopCoroutines(user)
                }
            )
        } else {
            onError?.invoke()
        }
    }

    /**
     * 按服务端给定的间隔（秒）轮询IM登录
     */
    private fun loopCoroutines(user: ImUserInfo){
        // A second call while a loop is active returns here, so repeated logins never stack up
        // polling jobs.
        if (loopCoroutinesJob!=null)return
        // The loop runs in its own IO scope, not viewModelScope. Clearing the view model does not
        // stop it; only the cancel in imLogout does. SupervisorJob keeps a failing child from
        // cancelling the scope.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        loopCoroutinesJob =
            scope.loopCoroutines(user.pollInterval?.times(1000) ?: 0, false) {
                // Each tick calls loginNim without force and without callbacks. When enableIM is
                // not 1, the tick does nothing.
                loginNim(user, false)
            }
    }

    /**
     * Tears down the session: IM first (which also stops polling), then the publish and cloud
     * workers, then stored data. The token and saved password are overwritten with empty strings,
     * not removed.
     */
    fun logout(){
        imLogout()
        PublishMomentWorker.pause()
        CloudUploadFileWorker.logout()
        CloudDownloadFileWorker.logout()
        // postValue is used here, so clearing the cloud capacity works from any thread.
        getAppViewModel().mCapacityInfo.postValue(null)
        putMmkvObject("userData", null)
        putMmkvString("token", "")
        putMmkvString("account_pass", "")
        clearAllData()
        clearPush()
    }

    /**
     * With needReLogin set, getImConfig runs again once IM state is cleared, on every path below.
     */
    fun imLogout(needReLogin : Boolean = false){
        NIMUtils.setLogin(false)
        loopCoroutinesJob?.cancel()
        loopCoroutinesJob = null
        // Both this instance's and getAppViewModel()'s imUserData are cleared, so a later
        // getImConfig fetches the IM user again instead of reusing the old one.
        imUserData.value = null
        getAppViewModel().imUserData.value = null
        getEventViewModel().imUnReadCountEvent.value = null
        getEventViewModel().imLastMsgEvent.value = null
        // If the IM SDK was never initialised, there is no SDK session to end, so the relogin (if
        // requested) happens right away.
        if (!NIMUtils.isInit()) {
            if (needReLogin){
                getImConfig()
            }
            return
        }
        // Notification and login listeners are removed before the SDK logout call.
        NIMUtils.removeNotificationListener()
        NIMUtils.removeLoginListener()
        IMKitClient.logout(object : FetchCallback<Void> {
            override fun onSuccess(data: Void?) {
                ALog.dToFile(TAG, "im logout success!")
                // Relogin after a successful SDK logout.
                if (needReLogin){
                    getImConfig()
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                ALog.eToFile(TAG, "im logout fail! errorCode: $errorCode, errorMsg: $errorMsg")
                // Relogin also happens when the SDK logout fails, so a failed logout still leads
                // to a fresh login attempt.
                if (needReLogin){
                    getImConfig()
                }
            }
        })
    }

    /**
     * 清理数据
     */
    private fun clearAllData() {
        // Deletes the launch-screen file returned by getLaunchScreenFile.
        val file = getLaunchScreenFile()
        FileUtils.delete(file)
    }

    /**
     * 清理推送相关信息
     */
    private fun clearPush(){
        // Removes every notification this app is showing.
        val notificationManager = getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        //清空别名
        if (PushManager.getInstance().isPushTurnedOn(RenvivoApplication.getInstance())) {
            // An alias-clearing request goes to TagAliasOperatorHelper only when push is turned
            // on. The stored pushUserId below is emptied in both cases.
            val aliasBean = TagAliasOperatorHelper.TagAliasBean()
            aliasBean.action = 3
            aliasBean.aliasAction = true
            TagAliasOperatorHelper.getInstance()
                ?.handleAction(RenvivoApplication.getInstance(), 1001, aliasBean)
        }
        putMmkvString("pushUserId","")
    }

    /** Reports an ad event to the server, quietly; [onCompleted] runs whether it succeeded or not. */
    fun reportAdBehavior(
        adType: AdType,
        sceneType: AdSceneType,
        placementId: String,
        behaviorType: AdBehaviorType,
        adInfo: ATAdInfo?,
        onCompleted: (() -> Unit)? = null
    ) {
        // runCatching swallows any exception from the report, so onCompleted runs after every
        // attempt. ecpm is sent as null when adInfo is null.
        viewModelScope.launch {
            runCatching {
                apiService.reportAdBehavior(
                    createParams(
                        "adType" to adType.name, "sceneType" to sceneType.value, "placementId" to placementId,
                        "behavior" to behaviorType.name, "ecpm" to adInfo?.ecpm
                    )
                )
            }
            onCompleted?.invoke()
        }
    }

    /** Whether the device may draw in the ad lottery of [scene] today. */
    fun checkAdRiskControl(scene: String, onSuccess: (AdRiskControl) -> Unit, onError: (String?) -> Unit) =
        http({ apiService.checkAdRiskControl(scene) }, showErrorToast = false, onError = { onError(it.errorMsg) }, onSuccess = onSuccess)

    /** Reports the watched lottery video at [position]; the server draws and answers the prize. */
    fun uploadFbAdReport(position: Int, onSuccess: (PrizeResult) -> Unit, onError: (String?) -> Unit) =
        http({ apiService.uploadFbAdReport(position) }, showErrorToast = false, onError = { onError(it.errorMsg) }, onSuccess = onSuccess)

    /** Receives a coin prize; [onResult] gets the record, or null when the server refused. */
    fun lotteryReceive(recordId: String, onResult: (PrizeResult?) -> Unit) =
        http({ apiService.lotteryReceive(recordId) }, onError = { onResult(null) }, onSuccess = onResult)

    /** The app a download reward asks the user to install. */
    fun lotteryDownloadUrl(onSuccess: (LotteryDrawDownloadUrl) -> Unit) =
        http({ apiService.lotteryDownloadUrl() }, onSuccess = onSuccess)

    /** Downloads [url] into [dir]/[fileName], telling [l] how it goes. */
    fun downloadFile(key: String, url: String, dir: String, fileName: String, l: OnDownLoadResult) {
        // Runs in viewModelScope, so the download coroutine is cancelled when this view model is
        // cleared.
        viewModelScope.launch { DownLoadManager.downLoad(key, url, dir, fileName, false, l) }
    }

    /** Opens the app [eastPackage] when installed; otherwise downloads it from [url] and installs it. */
    fun downloadAndLaunchApp(
        url: String,
        eastPackage: String,
        onStart: () -> Unit,
        onedSuccess: () -> Unit,
        onError: (String?) -> Unit,
        onProgressUpdate: (Int) -> Unit
    ) {
        // An empty package name skips the installed check and always downloads. An installed app
        // is launched and counted as success without any download.
        if (eastPackage.isNotEmpty() && AppUtils.isAppInstalled(eastPackage)) {
            AppUtils.launchApp(eastPackage)
            onedSuccess()
            return
        }
        // onStart fires only on the download path.
        onStart()
        // The package name serves as both the download key and the file name. For example, package
        // a.b is saved as a.b.apk in the cache download directory.
        downloadFile(eastPackage, url, getCacheDownloadDir(), "$eastPackage.apk", object : OnDownLoadResult {
            override fun onUpdate(key: String, progress: Int, read: Long, count: Long, done: Boolean) =
                onProgressUpdate(progress)

            // onedSuccess runs right after the installer is started, not after installation
            // finishes.
            override fun onDownLoadSuccess(key: String, path: String, size: Long) {
                AppUtils.installApp(path)
                onedSuccess()
            }

            // Only the throwable's message is passed on, and it may be null.
            override fun onDownLoadError(key: String, throwable: Throwable) = onError(throwable.message)
        })
    }
}
