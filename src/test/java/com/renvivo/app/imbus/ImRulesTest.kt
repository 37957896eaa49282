/*
 * Checks two IM helpers on the five-member team that saveTeamOfFive returns: filtering the member
 * list, and the text of the toast for failed removals.
 */
package com.renvivo.app.imbus

import com.renvivo.app.latestToastText
import com.renvivo.app.app.im.TeamUtils
import com.renvivo.app.data.model.bean.im.FailedUser
import com.renvivo.app.ui.im.vm.MemberRemovalFailureToast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ImRulesTest {

    @Test
    fun filterDropsTheGivenAccountsAndOptionallyParentsOwnerFirst() {
        // The team is reversed to test the filter's ordering; acc_t3 is always excluded, true also
        // drops the parents, and false keeps them after acc_t2.
        val team = saveTeamOfFive().reversed()
        val names = { parents: Boolean -> TeamUtils.filterMemberListFromInfoList(team, setOf("acc_t3"), parents).map { it.accountId } }
        assertEquals(listOf("acc_t2"), names(true))
        assertEquals(listOf("acc_t2", "acc_p1", "acc_p4", "acc_p5"), names(false))
    }

    @Test
    fun removalFailureToastNamesEachFailedMember() {
        val team = saveTeamOfFive().toMutableList()
        // Each failed member's name is looked up by account in team; the names are joined with a
        // comma and followed by 移除失败.
        MemberRemovalFailureToast(listOf(FailedUser("p1", "acc_p1"), FailedUser("p5", "acc_p5")), team).invoke()
        ShadowLooper.idleMainLooper()
        assertEquals("小明妈妈, 小刚奶奶 移除失败", latestToastText())
    }
}
