/*
 * Shows one toast listing members whose ban failed. Each failed user is looked up in the view
 * model's current team member list, and the names are comma-joined into the failed_to_ban string.
 */
package com.renvivo.app.ui.im.vm

import com.renvivo.app.R
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.data.model.bean.im.FailedUser

class MemberBanFailureToast(
    private val failedUsers: List<FailedUser>,
    private val model: ImViewModel) : () -> Unit {

    override fun invoke() {
        var errMsg = "";
        failedUsers.forEach { user ->
            val userName = getUserName(model, user);
            errMsg = if (errMsg.isNotEmpty()) {
                "$errMsg, $userName";
            } else {
                userName;
            }
        };
        errMsg = getString(R.string.failed_to_ban, errMsg);
        showToast(errMsg);
    }

    private fun getUserName(model: ImViewModel, user: FailedUser): String {
        // Matches on accountId against the live teamMemberList value rather than extension id. A
        // null list or no match yields "".
        return (model.teamMemberList.value?.find { it.userInfo?.accountId == user.accountID })?.let { it.name } ?: "";
    }

}
