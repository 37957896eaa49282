package com.renvivo.app.data.model.event

import com.renvivo.app.data.model.bean.moment.MomentInfo

/** What happened to a moment on another screen. */
enum class MomentRefreshOption { ADD, UPDATE, DELETE }

/** Tells the moment lists that [momentInfo] was added, changed or deleted elsewhere. */
data class MomentListRefreshEvent(val option: MomentRefreshOption, val momentInfo: MomentInfo)
