package com.renvivo.app.data.model.bean

/** A moment label; [isSelected] is the publish screen's own state. */
data class MomentTag(
    val labelId: String = "",
    val name: String = "",
    var isSelected: Boolean = false,
)
