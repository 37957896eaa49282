/*
 * Names the two ad networks reached through TopOn aggregation.
 */
package com.renvivo.app.app.ad

/**
 * TopOn 聚合下的广告网络（测试时可只保留其中一个）
 */
enum class AdNetwork {
    YOU_TUI,
    FUN_LINK
}
