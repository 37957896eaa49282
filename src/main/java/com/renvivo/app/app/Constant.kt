package com.renvivo.app.app

/**
 * Keys and addresses of the outside services the app starts. The values are this build's own:
 * the services they name are stand-ins here, so none of them is a real account.
 */
object Constant {

    /** Umeng app keys, one per app type. */
    const val UMENG_APP_KEY_PARENT = "renvivo-parent-umeng"
    const val UMENG_APP_KEY_TEACHER = "renvivo-teacher-umeng"

    /** Notification channel that NetEase IM's Xiaomi push posts to. */
    const val IM_XM_CHANNEL_ID = "im_xm_channel"

    /** WeChat Open Platform app id of the parent app (share, pay, mini programs, ad SDK). */
    const val WX_APPID_PARENT = "wx0000000000000000"

    /** Where the Hina analytics SDK sends its events. */
    const val HINA_SERVER_URL = "http://127.0.0.1/hina"

    /** Sentry DSN of the crash reporter. */
    const val SENTRY_DSN = "http://public@127.0.0.1/1"
}
