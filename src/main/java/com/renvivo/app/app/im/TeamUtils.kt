/*
 * Adds a member filter to the team kit utilities. It drops members whose account id is in the
 * filter set and can also drop members whose extension role is 3. The remaining members are then
 * sorted with the inherited manager comparator.
 */
package com.renvivo.app.app.im

import com.renvivo.app.ui.im.vm.getExtension
import com.netease.yunxin.kit.chatkit.model.TeamMemberWithUserInfo

import java.util.ArrayList
import java.util.Collections

object TeamUtils : com.netease.yunxin.kit.teamkit.ui.utils.TeamUtils() {
    fun filterMemberListFromInfoList(
        sourceList: List<TeamMemberWithUserInfo>?,
        filterSet: Set<String>?,
        isFilterParents: Boolean
    ): List<TeamMemberWithUserInfo> {
        val members = ArrayList<TeamMemberWithUserInfo>()
        if (sourceList != null) {
            for (member in sourceList) {
                // A null filter set excludes nobody, and a null source list yields an empty list.
                if (filterSet?.contains(member.accountId) != true) {
                    if (isFilterParents) {
                        val extension = member.userInfo.getExtension()
                        // 非家长身份才添加
                        if (extension?.role != 3) {
                            members.add(member)
                        }
                    } else {
                        members.add(member)
                    }
                }
            }
        }
        Collections.sort(members, teamManagerComparator())
        return members
    }
}
