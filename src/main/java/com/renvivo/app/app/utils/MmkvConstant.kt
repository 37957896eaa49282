package com.renvivo.app.app.utils

/**
 * MMKV keys shared by several screens.
 */
object MmkvConstant {

    /** Prefix of the per-grid flag that an operational-activity dialog was already shown. */
    const val KEY_OPERATIONAL_ACTIVITIES_DIALOG = "operational_activities_dialog_"

    /** The moment being published (PublishMomentData), kept until the publish worker ends. */
    const val KEY_PUBLISH_MOMENT = "publish_moment"

    /** The saved draft of the publish screen (PublishMomentData). */
    const val KEY_PUBLISH_MOMENT_DRAFT = "publish_moment_draft"
}
