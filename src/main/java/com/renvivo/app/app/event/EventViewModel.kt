/*
 * Groups EventLiveData fields, each typed to the value it carries (String, Boolean, Int, a moment
 * refresh event, a conversation, RN event data or a splash ad), so that code sharing one instance
 * can post to and observe the same streams.
 */
package com.renvivo.app.app.event

import com.renvivo.app.app.react.RnEventData
import com.renvivo.app.data.model.event.MomentListRefreshEvent
import com.renvivo.base.callback.livedata.event.EventLiveData
import com.renvivo.base.viewmodel.BaseViewModel
import com.anythink.splashad.api.ATSplashAd
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation

class EventViewModel : BaseViewModel() {
    val wechatLoginEvent = EventLiveData<String>()

    //底部导航栏隐藏
    val homeNavHidden = EventLiveData<Boolean>()

    val momentEvent = EventLiveData<MomentListRefreshEvent>()

    val publishMomentEvent = EventLiveData<Boolean>()
    val cloudTaskChangeEvent = EventLiveData<Boolean>()
    //云盘过期
    val cloudExpiredEvent = EventLiveData<String>()
    val imUnReadCountEvent = EventLiveData<Int>()

    val imLastMsgEvent = EventLiveData<V2NIMConversation>()

    //需要上报新手任务-开启通知权限
    val needReportNotificationTask = EventLiveData<Boolean>()

    /**
     * Wraps postValue for needReportNotificationTask; the other fields have no wrapper and, being
     * public, are posted to by callers directly.
     */
    fun setNeedReportNotificationTask(need: Boolean) {
        needReportNotificationTask.postValue(need)
    }

    //需要上报新手任务-应用商店好评
    val needReportAppStoreTask = EventLiveData<Boolean>()

    val sunshineBaby = EventLiveData<RnEventData>()

    val firstSplashAd = EventLiveData<ATSplashAd>()

    val firstSplashAdLoadError = EventLiveData<Boolean>()
}
