package com.renvivo.app.app.utils

/**
 * Where the membership (VIP) page was opened from, passed on to that page.
 */
enum class VipPagerSource(val value: String) {
    /** The "remove ads, open VIP" button of an ad. */
    AD("ad")
}
