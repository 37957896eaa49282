/*
 * Any implementer inherits reportToponAdClosed, which logs the position and ad info to file and
 * then increases the close count through AdUtils.
 */
package com.renvivo.app.app.ad.interfaces

import com.anythink.core.api.ATAdInfo
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.utils.log.ALog

/**
 * 广告关闭的本地记录：计入该广告位当天的关闭次数（受上限约束的广告位据此停止展示）
 */
interface ReportInterface {
    fun reportToponAdClosed(position: Int, atAdInfo: ATAdInfo?) {
        ALog.dToFile(AdUtils.TAG, "reportToponAdClosed position: $position, adInfo: $atAdInfo")
        AdUtils.saveCloseAdCount(position)
    }
}
