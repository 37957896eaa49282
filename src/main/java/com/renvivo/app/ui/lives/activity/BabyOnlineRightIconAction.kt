/*
 * Click handler for the title bar's right icon: navigates to the video manager route, then reports
 * an analytics event.
 */
package com.renvivo.app.ui.lives.activity

import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.navigation
import com.hjq.bar.TitleBar

internal object BabyOnlineRightIconAction : (TitleBar) -> Unit {
    override fun invoke(titleBarHolder: TitleBar) {
        navigation("app/babyOnline/videoManager")
        EventReport.SUNSHINEBABY_HOMEGE_CENTER.report()
    }
}
