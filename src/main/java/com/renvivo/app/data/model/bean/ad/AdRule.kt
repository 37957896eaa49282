package com.renvivo.app.data.model.bean.ad

/**
 * The server's ad rule. [ruleList] is what the server sends; AdUtils.parse copies it into
 * [spaceRuleList] keyed by position. [status] 0 switches every ad off; [clickCloseNum] caps the
 * daily closes of the capped positions (0 = no cap); [hotStartTime] and [hotScreenTime] are the
 * seconds in the background before a hot-start splash or interstitial shows.
 */
data class AdRule(
    val ruleList: List<SpaceRule> = emptyList(),
    val spaceRuleList: MutableMap<Int, SpaceRule> = mutableMapOf(),
    val status: Int? = null,
    val toponAppId: String? = null,
    val toponAppKey: String? = null,
    val clickCloseNum: Int? = null,
    val hotStartTime: Long? = null,
    val hotScreenTime: Long? = null,
) {
    /** One ad position: [platform] 1 = TopOn; no ad shows inside a [closingTime] window. */
    data class SpaceRule(
        val position: Int = 0,
        val spaceId: String = "",
        val sceneId: String = "",
        val isEnable: Boolean = false,
        val closingTime: ArrayList<ClosingTime>? = null,
        val platform: Int? = null,
    )

    /** A daily window, "HH:mm" to "HH:mm". */
    data class ClosingTime(
        val startTime: String = "",
        val endTime: String = "",
    )
}
