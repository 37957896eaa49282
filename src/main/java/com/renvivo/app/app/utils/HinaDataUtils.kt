package com.renvivo.app.app.utils

import org.json.JSONObject

/**
 * Properties that pages hand to the Hina analytics page-view events.
 */
object HinaDataUtils {

    /** The page and its tab, for example ("首页", "福利"). */
    fun getProperties(pageName: String, tabName: String): JSONObject = JSONObject().apply {
        put("page_name", pageName)
        put("tab_name", tabName)
    }
}
