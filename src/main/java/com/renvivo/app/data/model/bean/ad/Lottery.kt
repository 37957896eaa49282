package com.renvivo.app.data.model.bean.ad

// The floating-ball lottery answers.

/** [riskControl] true when the device is blocked; [drawCnt] of [dailyLimit] draws used today. */
data class AdRiskControl(
    val riskControl: Boolean? = null,
    val drawCnt: Int? = null,
    val dailyLimit: Int? = null,
)

/** A draw's prize: [rewardType] 1 = coins (received by recordId), 2-4 = cash or download rewards; amounts in fen. */
data class PrizeResult(
    val recordId: String = "",
    val rewardType: Int = 0,
    val rewardAmount: String = "0",
    val title: String = "",
)

/** The app a download reward asks for. */
data class LotteryDrawDownloadUrl(
    val downloadUrl: String = "",
    val packageName: String = "",
)
