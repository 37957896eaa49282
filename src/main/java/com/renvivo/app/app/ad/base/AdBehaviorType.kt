/*
 * The four ad actions reported to the server, from request to close.
 */
package com.renvivo.app.app.ad.base

/**
 * 上报给服务端的广告行为
 */
enum class AdBehaviorType {
    REQUEST,
    SHOW,
    CLICK,
    CLOSED
}
