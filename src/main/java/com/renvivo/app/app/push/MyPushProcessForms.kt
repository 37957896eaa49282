package com.renvivo.app.app.push

/** Function form of MyPushProcess.instance. */
fun MyPushProcess.Companion.getInstance(): MyPushProcess = instance
