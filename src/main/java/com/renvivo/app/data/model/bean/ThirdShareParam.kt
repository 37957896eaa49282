package com.renvivo.app.data.model.bean

/** What a web page shares: a web page, or (type 1) a mini program of [wxMiniUsername]. */
data class ThirdShareParam(
    val type: Int,
    val title: String,
    val description: String,
    val thumbImage: String,
    val url: String,
    val wxMiniUsername: String,
    val miniProgramType: Int,
)
