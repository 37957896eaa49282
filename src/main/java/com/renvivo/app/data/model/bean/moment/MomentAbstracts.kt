package com.renvivo.app.data.model.bean.moment

// The JSON a campus item carries in MomentInfo.abstract, one form per category.

/** Child task, notice, recipe and baby star: [publishUserType] 2 means the school published it. */
data class MomentAbstract(
    val publishUserType: Int = 0,
    val imgs: ArrayList<String>? = null,
    val className: String? = null,
)

data class CommBookAbstract(
    val imgs: ArrayList<String>? = null,
    val url: String = "",
)

data class DiscoverAbstract(
    val url: String? = null,
    val avatar: String? = null,
    val author: String? = null,
)

/** [imgs] is one image url. */
data class WeekPlanAbstract(
    val imgs: String? = null,
    val url: String? = null,
)
