package com.renvivo.app.data.model.bean.pay

import com.google.gson.annotations.SerializedName

/** The WeChat payment parameters of an order. */
data class PayInfo(
    val appId: String = "",
    val nonceStr: String = "",
    @SerializedName("package")
    val packageValue: String = "",
    val partnerId: String = "",
    val prepayId: String = "",
    val sign: String = "",
    val timeStamp: String = "",
)
