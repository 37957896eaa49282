/*
 * Names the five ad formats; plain values with no fields.
 */
package com.renvivo.app.app.ad.base

/**
 * 广告类型
 */
enum class AdType {
    REWARD_VIDEO,
    INTERSTITIAL,
    BANNER,
    NATIVE,
    SPLASH
}
