package com.renvivo.app.data.model.bean

/** A workbench entrance: tapping it jumps to [router]; [newMsg] is its unread badge. */
data class ModuleBean(
    val moduleId: String = "",
    val name: String = "",
    val favicon: String? = null,
    val router: String? = null,
    val newMsg: Int = 0,
)
