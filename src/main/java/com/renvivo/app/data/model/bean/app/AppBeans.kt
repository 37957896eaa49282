package com.renvivo.app.data.model.bean.app

// The app-level settings the home screen fetches at start.

/** The splash image shown at the next cold start, between [startTime] and [endTime] (epoch s). */
data class LaunchScreen(
    val imgUrl: String = "",
    val jumpLink: String? = null,
    val duration: Int = 3,
    val startTime: Long = 0,
    val endTime: Long = 0,
)

/** [appUpdateSetting] is null when the app is up to date. */
data class UpdateVersionResponse(
    val appUpdateSetting: AppUpdateSetting? = null,
)

/** [isForce] 1 when the update cannot be skipped. */
data class AppUpdateSetting(
    val versionName: String = "",
    val versionCode: Int = 0,
    val content: String = "",
    val downloadUrl: String = "",
    val isForce: Int = 0,
)
