/*
 * Shows one toast naming every member whose removal failed. It looks up each failed user's name in
 * the given member list and joins the names with commas before formatting them into
 * removal_failed.
 */
package com.renvivo.app.ui.im.vm

import com.renvivo.app.R
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.data.model.bean.im.FailedUser
import com.netease.yunxin.kit.chatkit.model.TeamMemberWithUserInfo

class MemberRemovalFailureToast(
    private val failedUsers: List<FailedUser>,
    private val memberList: MutableList<TeamMemberWithUserInfo>? ) : () -> Unit {

    override fun invoke() {
        var errMsg = "";
        failedUsers.forEach { user ->
            val userName = getUserName(memberList, user);
            // Separators appear only once errMsg is non-empty. For example, Bo, unmatched, Cy
            // gives "Bo, , Cy", while an unmatched first user simply adds nothing.
            errMsg = if (errMsg.isNotEmpty()) {
                "$errMsg, $userName";
            } else {
                userName;
            }
        };
        errMsg = getString(R.string.removal_failed, errMsg);
        showToast(errMsg);
    }

    // Matches the failed user to a member by the id stored in the user extension
    private fun getUserName(memberList: MutableList<TeamMemberWithUserInfo>?, user: FailedUser): String {
        // Compares the extension id with userID, so members lacking that extension never match. A
        // null list also yields an empty name.
        return (memberList?.find { getExtension(it.userInfo)?.id == user.userID })?.let { it.name } ?: "";
    }

}
