package com.renvivo.app.app.react

import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.utils.log.ALog

/** An event a React Native or web page publishes (its type is an RnEventType name) for the native screens. */
fun receiveRnH5Events(eventType: String?, jsonData: String?) {
    ALog.dToFile("RnEvents", "receiveRnH5Events eventType: $eventType, jsonData: $jsonData")
    val type = RnEventType.entries.firstOrNull { it.name.equals(eventType, true) } ?: return
    when (type) {
        RnEventType.SUNSHINE_BABY_OPEN -> eventViewModel.sunshineBaby.postValue(RnEventData(type))
    }
}
