/*
 * Holds the teacher campus tab's data. Requests go out through request or http and land in
 * LiveData the tab observes. The moment feed reuses one TeacherMomentListRequest, which the screen
 * reaches through getMomentListRequest and changes between calls.
 */
package com.renvivo.app.ui.home.teacher.campus.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renvivo.app.app.event.ResponseLiveData
import com.renvivo.app.app.ext.http
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.network.BaseResult
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.network.state.paresException
import com.renvivo.app.app.network.state.paresResult
import com.renvivo.app.data.model.bean.BannerInfo
import com.renvivo.app.data.model.bean.campus.CampusAuditResponse
import com.renvivo.app.data.model.bean.campus.KanbanItem
import com.renvivo.app.data.model.bean.discover.OperationGrids
import com.renvivo.app.data.model.bean.moment.MomentInfo
import com.renvivo.app.data.model.bean.moment.TeacherMomentListRequest
import com.renvivo.app.ui.moment.viewmodel.stopPublishMoment
import com.renvivo.base.viewmodel.BaseViewModel

/** The teacher campus tab: header counts, banner, kanban and reviews, and the moment feed. */
class TeacherCampusViewModel : BaseViewModel() {

    /**
     * A single instance, so the category and lastMomentID the screen sets carry over to the next
     * getMomentList.
     */
    private val momentListRequest = TeacherMomentListRequest()

    val momentList = ResponseLiveData<BaseResult<MomentInfo>>()
    val campusAudit = ResponseLiveData<CampusAuditResponse>()
    val bannerData = MutableLiveData<List<BannerInfo>>()
    val msgCount = MutableLiveData<Int?>()
    val mActivitiesDialog = MutableLiveData<BaseResult<OperationGrids>>()

    fun getMomentListRequest() = momentListRequest

    fun getMomentList() = with(momentListRequest) {
        // A category of 0 is sent as null, meaning no category filter; for example, 0 gives null
        // and 2 gives 2.
        request({ apiService.getMomentList(momentCategory.toInt().takeIf { it != 0 }, lastMomentID, null) },
            { momentList.paresResult(it) }, { momentList.paresException(it) }, false)
    }

    /** The teachers' operational banner. */
    fun getBannerData() = http({ apiService.getOperationalActivities(3) }, showLoading = false) { result ->
        bannerData.postValue(result.data.map { BannerInfo(it.img, it.link) })
    }

    /**
     * Both the result and any exception go into campusAudit, so its observer sees failures as well
     * as data.
     */
    fun getPendingReviewData() = request({ apiService.getCampusAudit() },
        { campusAudit.paresResult(it) }, { campusAudit.paresException(it) }, false)

    fun getMessageCount() = http({ apiService.getMessageCount() }, showLoading = false) { msgCount.postValue(it) }

    /**
     * Activity type 1 feeds the dialog, while getBannerData asks for type 3.
     */
    fun getOperationalActivitiesDialog() = http({ apiService.getOperationalActivities(1) }, mActivitiesDialog, false)

    /** The kanban's pages: four figures a page. */
    fun getKanbanData(panel: List<KanbanItem>?): List<List<KanbanItem>> = panel.orEmpty().chunked(4)

    fun setMomentLike(momentID: String, isLike: Int, onSuccess: () -> Unit) =
        request({ apiService.setMomentLike(momentID, isLike) }, { onSuccess() })

    /** Reads one moment; a failure gives an answer without data. */
    suspend fun getMomentInfo_S(momentID: String) = MomentInfoResult(runCatching { apiService.getMomentInfo(momentID) }.getOrNull())

    fun cancelAndSaveDraft() = stopPublishMoment(saveDraft = true)
}

/**
 * Wraps an optional moment; isSuccess only means data is non-null, so a failed call and a missing
 * moment look the same. For example, getKanbanData splits 10 figures into pages of 4, 4 and 2, and
 * null gives no pages.
 */
class MomentInfoResult(private val data: MomentInfo?) {
    val isSuccess: Boolean get() = data != null

    fun getBusinessData(): MomentInfo? = data
}
