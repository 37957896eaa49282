package com.renvivo.app.data.model.bean.discover

/** An operational activity (banner or dialog): [img] shown, [link] opened on tap. */
data class OperationGrids(
    val girdID: String? = null,
    val title: String? = null,
    val img: String? = null,
    val link: String? = null,
)
