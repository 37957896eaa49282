package com.renvivo.app.data.model.bean

/** A banner page: its image and the link a tap follows. */
data class BannerInfo(val activityImg: String?, val activityUrl: String?)
