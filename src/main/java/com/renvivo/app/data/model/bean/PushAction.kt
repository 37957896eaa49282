package com.renvivo.app.data.model.bean

/** A push to show: its texts, the activity its tap opens and a random [type] that tells notifications apart. */
data class PushAction(val title: String, val message: String, val clazz: Class<*>, val type: Int)
