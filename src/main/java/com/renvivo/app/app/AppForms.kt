package com.renvivo.app.app

import com.renvivo.app.app.event.AppViewModel
import com.renvivo.app.app.event.EventViewModel

/*
 * Function forms of the app-wide values of RenvivoApplication.kt, for the callers written in the
 * Java getter style (isParentApp(), getAppViewModel(), ...).
 */

fun isParentApp(): Boolean = isParentApp

fun isTeacherApp(): Boolean = isTeacherApp

fun isPalmBabyApp(): Boolean = isPalmBabyApp

fun isNotPalmBabyApp(): Boolean = isNotPalmBabyApp

fun isDebug(): Boolean = isDebug

fun getApp(): RenvivoApplication = app

fun getAppViewModel(): AppViewModel = appViewModel

fun getEventViewModel(): EventViewModel = eventViewModel

fun isMobileDataTips(): Boolean = isMobileDataTips

fun setMobileDataTips(tips: Boolean) {
    isMobileDataTips = tips
}
