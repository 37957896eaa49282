/*
 * Gson fills data from a JSON array under any of five key names.
 */
package com.renvivo.app.app.network

import com.google.gson.annotations.SerializedName

data class BaseResult<T>(
    @SerializedName(value = "data", alternate = ["list", "modules", "leaders", "teachers"])
    val data: ArrayList<T> = arrayListOf()
)
