/*
 * Names the two ad aggregation platforms; the values carry no data.
 */
package com.renvivo.app.app.ad

/**
 * 广告聚合平台
 */
enum class AdPlatform {
    TOPON,
    GROMORE
}
