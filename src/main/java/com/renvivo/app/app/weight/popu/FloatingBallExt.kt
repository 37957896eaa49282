package com.renvivo.app.app.weight.popu

import android.app.Activity
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.network.ApiService

/** Opens the customer service page. */
fun Activity.onlineService() =
    navigation("app/home/commonWeb", "url" to ApiService.getWebDomainNameUrl("content/online-service"), "title" to "我的客服")

/** The ring's progress in percent, in the setter form the ball calls. */
internal fun CircularProgressBar.setProgress(progress: Float) {
    this.progress = progress
}
