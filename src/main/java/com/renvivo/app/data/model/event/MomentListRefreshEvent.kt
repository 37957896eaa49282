package com.renvivo.app.data.model.event

import com.renvivo.app.data.model.bean.moment.MomentInfo

enum class MomentRefreshOption { UPDATE, DELETE }

/** A moment changed elsewhere; the campus lists update or remove it. */
class MomentListRefreshEvent(val option: MomentRefreshOption, val momentInfo: MomentInfo)
