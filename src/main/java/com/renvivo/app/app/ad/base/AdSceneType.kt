/*
 * Maps each ad scene to a stored integer code, and, for each ad format, to a numeric position that
 * AdUtils turns into a placement id string. getPlacementId chains getPosition into that lookup,
 * and fromValue turns a stored code back into a scene.
 */
package com.renvivo.app.app.ad.base

import com.renvivo.app.app.ad.AdUtils

enum class AdSceneType constructor(val value: Int) {

    /**
     * 默认 未使用
     */
    UNUSED (0),

    /**
     * 签到
     */
    SIGN_IN (1),

    /**
     * 金币 激励视频
     */
    REWARD_VIDEO_COIN (2),

    /**
     * 积分商城 激励视频
     */
    SHOPPING_COIN (3)

    ;

    /**
     * For SIGN_IN with REWARD_VIDEO, getPosition yields 39, and AdUtils.getSpaceIdForPosition(39)
     * supplies the returned id.
     */
    fun getPlacementId(adType: AdType): String {
        val position = getPosition(adType)
        return AdUtils.getSpaceIdForPosition(position)
    }

    fun getPosition(adType: AdType): Int {
        // Both levels of when have no else branch, so a new AdType or scene will not compile until
        // every pair is given a position.
        return when(adType){

            AdType.REWARD_VIDEO -> {
                when(this){
                    SIGN_IN -> 39
                    REWARD_VIDEO_COIN -> 40
                    SHOPPING_COIN -> 41
                    UNUSED -> 9 //Topon激励视频广告位
                }
            }

            AdType.INTERSTITIAL -> {
                when(this){
                    UNUSED -> 35 //Topon插屏广告位
                    SIGN_IN -> 36
                    REWARD_VIDEO_COIN -> 37
                    SHOPPING_COIN -> 38
                }
            }

            // BANNER and SPLASH ignore the scene, so every scene gets the same position.
            AdType.BANNER -> 34

            AdType.NATIVE -> {
                when(this){
                    UNUSED -> 30 //Topon信息流广告位
                    SIGN_IN -> 42
                    REWARD_VIDEO_COIN -> 43
                    SHOPPING_COIN -> 44
                }
            }

            AdType.SPLASH -> 1
            }
    }

    companion object {
        fun fromValue(value: Int): AdSceneType {
            // An unknown code falls back to UNUSED instead of throwing, so fromValue(7) returns
            // UNUSED.
            return entries.firstOrNull { it.value == value } ?: UNUSED
        }
    }

}
