package com.renvivo.app.app.router

import com.therouter.TheRouter

/**
 * The app's route table: route path to the activity that shows it, registered with TheRouter
 * before the first navigation. Routes whose screens are not part of this program are absent; the
 * router logs such a path and opens nothing. Classes are named, not referenced, so a screen that
 * is not built yet simply counts as absent.
 */
internal object RouteTable {

    private const val UI = "com.renvivo.app.ui"

    private val routes: Map<String, String> = mapOf(
        RouterPage.HOME_PAGE to "$UI.home.HomeActivity",
        RouterPage.COMMON_WEB_PAGE to "$UI.common.activity.CommonWebActivity",
        RouterPage.COMMON_EDIT_TEXT to "$UI.common.activity.CommonEditTextActivity",
        RouterPage.FORGOT_PASSWORD_PAGE to "$UI.login.ForgotPassWordActivity",
        RouterPage.BIND_OTHER_PHONE_PAGE to "$UI.login.BindOtherPhoneActivity",
        RouterPage.BACK_TO_FRONT_PAGE to "$UI.login.BackToFrontSplashAdActivity",
        RouterPage.TEST_PAGE to "$UI.test.TestActivity",
        RouterPage.MY_FEEDBACK to "$UI.my.activity.FeedbackActivity",
        RouterPage.MY_SWITCH_SCHOOL to "$UI.my.activity.teacher.SwitchSchoolActivity",
        RouterPage.MY_SWITCH_BABY to "$UI.my.activity.SwitchBabyActivity",
        RouterPage.SCHOOL_BUS to "$UI.bus.activity.SchoolBusActivity",
        RouterPage.DEVICE_MANAGER to "$UI.dev.activity.DeviceManagerActivity",
        RouterPage.DEVICE_CLASS_BROADCAST to "$UI.dev.activity.ClassBroadcastActivity",
        RouterPage.DEVICE_CLASS_BROADCAST_DETAILS to "$UI.dev.activity.ClassBroadcastDetailsActivity",
        RouterPage.BABY_ONLINE_VIDEO_PLAY to "$UI.lives.activity.BabyOnlineActivity",
        RouterPage.BABY_ONLINE_VIDEO_PLAY_FULL_SCREEN to "$UI.lives.activity.BabyOnlineFullScreenPlayActivity",
        RouterPage.BABY_ONLINE_WATCH_PLAYBACK to "$UI.lives.activity.BabyOnlineWatchPlaybackActivity",
        RouterPage.BABY_ONLINE_WATCH_PLAYBACK_HISTORY to "$UI.lives.activity.BabyOnlinePlaybackHistoryActivity",
        RouterPage.BABY_ONLINE_WATCH_STATISTICS_PARENT_DETAILS to "$UI.lives.activity.BabyOnlineWatchParentDetailsActivity",
        RouterPage.CLOUD_VIDEO_PLAYER to "$UI.cloud.activity.CloudVideoPlayActivity",
        RouterPage.CLOUD_CHOOSE_FILE to "$UI.cloud.activity.ChooseFileActivity",
        RouterPage.CLOUD_SPACE_DESCRIPTION to "$UI.cloud.activity.CloudSpaceDescriptionActivity",
        RouterPage.MOMENT_PUBLISH to "$UI.moment.PublishMomentActivity",
        RouterPage.SCHOOL_BUS_STATISTICS to "$UI.bus.activity.SchoolBusStatisticsActivity",
        RouterPage.MOMENT_VISIBLE_RANGE to "$UI.moment.MomentFilterActivity",
    )

    private var registered = false

    /** Registers every route with TheRouter (once). */
    @Synchronized
    fun register() {
        if (registered) return
        routes.forEach { (path, className) -> TheRouter.addRoute(path, className) }
        registered = true
    }
}
