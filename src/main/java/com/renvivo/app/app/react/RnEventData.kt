package com.renvivo.app.app.react

/** The React Native and H5 events the native side listens for. */
enum class RnEventType { SUNSHINE_BABY_OPEN }

/** An event from the React Native or H5 pages, posted to EventViewModel. */
class RnEventData(val eventType: RnEventType)
