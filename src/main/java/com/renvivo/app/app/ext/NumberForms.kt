package com.renvivo.app.app.ext

/** Plain-call form of [String.fenToYuan]: `fenToYuan(amount)`. */
fun fenToYuan(amount: String?): String = amount.fenToYuan()
