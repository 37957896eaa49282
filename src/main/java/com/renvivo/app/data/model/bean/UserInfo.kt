package com.renvivo.app.data.model.bean

import java.io.Serializable

/** A user as an object extra (the test screen's route-extra check). */
data class UserInfo(val name: String = "", val age: Int = 0) : Serializable
