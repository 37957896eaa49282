package com.renvivo.app.data.model.bean

/** One submitted feedback and the reply to it. */
data class FeedbackItem(
    val id: String = "",
    val content: String = "",
    val images: List<String>? = null,
    val logUrl: String? = null,
    val createTime: Long = 0,
    val reply: String? = null,
    val replyTime: Long? = null,
    val status: Int = 0,
)
