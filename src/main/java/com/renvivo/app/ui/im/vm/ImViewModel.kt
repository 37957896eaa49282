package com.renvivo.app.ui.im.vm

import androidx.lifecycle.MutableLiveData
import com.netease.yunxin.kit.chatkit.model.TeamMemberWithUserInfo
import com.netease.yunxin.kit.chatkit.repo.TeamRepo
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.ext.http
import com.renvivo.app.app.network.apiService
import com.renvivo.base.viewmodel.BaseViewModel

/** The team screens' calls to the app's server, whose answers are applied to the IM client's teams. */
class ImViewModel : BaseViewModel() {

    /** The members of the team being edited. */
    val teamMemberList = MutableLiveData<List<TeamMemberWithUserInfo>>()

    /**
     * Asks the server to remove [members] from the team; the removed ones leave the IM team, the
     * ones it could not remove are named in a toast. Then [onSuccess].
     */
    fun removeTeamMembers(teamId: String, members: List<TeamMemberWithUserInfo>, onSuccess: () -> Unit) = http(
        { apiService.removeTeamMembers(teamId, createParams("accountIds" to members.map { it.accountId })) },
        onSuccess = { result ->
            val failed = result.data
            val failedIds = failed.map { it.accountID }
            TeamRepo.removeTeamMembers(teamId, members.map { it.accountId }.filter { it !in failedIds }, null)
            if (failed.isNotEmpty()) MemberRemovalFailureToast(failed, members.toMutableList()).invoke()
            onSuccess()
        },
    )
}
