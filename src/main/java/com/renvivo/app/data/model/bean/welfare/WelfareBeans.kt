package com.renvivo.app.data.model.bean.welfare

// The welfare (earn coins) centre: the home page's tasks and the answers to finishing one.

data class ActivityHomeInfo(
    val coinBalance: Long = 0,
    val signInfo: SignInfo = SignInfo(),
    val videoInfo: VideoInfo = VideoInfo(),
    val shoppingInfo: ShoppingInfo = ShoppingInfo(),
)

/** Today is [dayIndex] (1-based) of the sign-in run. */
data class SignInfo(
    val title: String = "",
    val dayIndex: Int = 1,
    val days: List<SignDetail>? = null,
)

/** [status] "signed", "pending" or "locked". */
data class SignDetail(
    val day: Int = 0,
    val coin: Int = 0,
    val status: String = "locked",
)

data class VideoInfo(
    val title: String = "",
    val finishedCount: Int = 0,
    val maxCount: Int = 0,
)

data class ShoppingInfo(
    val title: String = "",
    val finishedCount: Int = 0,
    val maxCount: Int = 0,
)

data class SignActionResponse(
    val coin: Int = 0,
    val coinBalance: Long = 0,
    val signInfo: SignInfo? = null,
)

data class VideoActionResponse(
    val coin: Int = 0,
    val coinBalance: Long = 0,
    val videoInfo: VideoInfo? = null,
)

data class ShoppingActionResponse(
    val coin: Int = 0,
    val coinBalance: Long = 0,
    val shoppingInfo: ShoppingInfo? = null,
)
