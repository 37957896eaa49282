package com.renvivo.app.ui.moment.viewmodel

import com.renvivo.app.app.event.ResponseLiveData
import com.renvivo.app.app.ext.launch
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.network.BaseResult
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.network.state.paresException
import com.renvivo.app.app.network.state.paresResult
import com.renvivo.app.data.model.bean.moment.MomentInfo
import com.renvivo.app.data.model.bean.moment.MomentListRequest
import com.renvivo.app.ui.moment.worker.PublishMomentWorker
import com.renvivo.base.viewmodel.BaseViewModel

/** A moment feed: its pages, likes, deletes, and the moment being published. */
open class MomentViewModel : BaseViewModel() {

    val momentListRequest = MomentListRequest()

    val momentList = ResponseLiveData<BaseResult<MomentInfo>>()

    /** The page after [MomentListRequest.lastMomentID] (the first page when it is null); category 0 is every category. */
    fun getMomentList() = with(momentListRequest) {
        request({ apiService.getMomentList(momentCategory.takeIf { it != 0 }, lastMomentID, releaseRole) },
            { momentList.paresResult(it) }, { momentList.paresException(it) }, false)
    }

    fun setMomentLike(momentID: String, isLike: Int, onSuccess: () -> Unit) =
        request({ apiService.setMomentLike(momentID, isLike) }, { onSuccess() })

    fun deleteMoment(momentID: String, onSuccess: () -> Unit) =
        request({ apiService.deleteMoment(momentID) }, { onSuccess() }, isShowDialog = true)

    /** Reads [momentId] again and copies its counts into the items of [list] that hold it; the moments read. */
    suspend fun getMomentIdList(momentId: String, list: MutableList<MomentInfo>): List<MomentInfo>? {
        val fresh = apiService.getMomentInfo(momentId)
        list.filter { it.momentID == momentId }.forEach { it.copyCounts(fresh) }
        return listOf(fresh)
    }

    /** Brings the collected flag of [moments] up to date. */
    fun getCollectMoment(moments: List<MomentInfo>) = launch({
        moments.forEach { it.isCollect = apiService.getMomentInfo(it.momentID).isCollect }
    })

    fun cancelAndSaveDraft() = stopPublishMoment(saveDraft = true)
}

internal fun MomentInfo.copyCounts(from: MomentInfo) {
    likeCount = from.likeCount
    isLike = from.isLike
    commentCount = from.commentCount
    isCollect = from.isCollect
}

/** Stops the moment being published and forgets it; with [saveDraft] it becomes the draft the publish screen reopens. */
fun stopPublishMoment(saveDraft: Boolean) =
    if (saveDraft) PublishMomentWorker.cancelAndSaveDraft() else PublishMomentWorker.cancel()
