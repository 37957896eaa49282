/*
 * Sets the open and renewal buttons from the service status. The cases are checked in order: not
 * opened, expired, then fewer than 15 days left. At 15 or more days nothing is changed, so earlier
 * text and visibility stay as they were.
 */
package com.renvivo.app.ui.lives.activity

import com.renvivo.app.R
import com.renvivo.app.app.ext.getStringForHtml
import com.renvivo.app.data.model.bean.lives.ServiceStatus
import com.renvivo.app.databinding.ActivityBabyOnlineBinding
import com.renvivo.base.ext.view.visible

internal class BabyOnlineStatusAction(
    private val status: ServiceStatus,
    private val activity: BabyOnlineActivity,
) : () -> Unit {
    override fun invoke() {
        update()
    }

    private fun update() {

        // 未开通
        if (status.isOpen == false) {
            // Only an explicit false counts as not opened. A null isOpen falls through to the
            // expiry checks.
            activity.mBind.run {
                btRenewal.text = activity.getString(R.string.baby_online_parent_open_now)
                btOpen.visible()
            }
        } else if (status.expiredDay < 0) { // 已过期
            activity.mBind.run {
                btRenewal.text = activity.getString(R.string.baby_online_parent_expired)
                btRenewal.visible()
            }
        }
        // 距到期日期小于15天
        else if (status.expiredDay < 15) {
            // Reached for expiredDay 0 to 14. The shown count is expiredDay + 1, so 0 shows 1 and
            // 14 shows 15.
            activity.mBind.run {
                btRenewal.text = getStringForHtml(
                    R.string.baby_online_parent_renewal_now_by_day,
                    status.expiredDay + 1
                )
                btRenewal.visible()
            }
        }
    }

}
