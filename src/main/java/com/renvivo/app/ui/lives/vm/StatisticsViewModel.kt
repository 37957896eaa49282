package com.renvivo.app.ui.lives.vm

import androidx.lifecycle.MutableLiveData
import com.renvivo.app.app.ext.http
import com.renvivo.app.app.network.BaseResult
import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.lives.PaybackHistoryResponse
import com.renvivo.app.data.model.bean.lives.WatchRecordsResponse
import com.renvivo.base.network.AppException
import com.renvivo.base.viewmodel.BaseViewModel

/** Baby-online statistics: parents' watch records and recorded playback. Times in epoch seconds. */
class StatisticsViewModel : BaseViewModel() {

    val mWatchRecords = MutableLiveData<WatchRecordsResponse>()
    val mPlayBackData = MutableLiveData<PaybackHistoryResponse>()
    val mPlayBackHistoryData = MutableLiveData<BaseResult<PaybackHistoryResponse>>()

    /** One page of watch records of a class (and parent), filtered by [search]. */
    fun watchRecords(
        classId: String?, parentId: String?, search: String?, start: String, end: String,
        pageNum: Int, pageSize: Int, onError: (AppException) -> Unit,
    ) = http({ apiService.getWatchRecords(classId, parentId, search, start, end, pageNum, pageSize) }, onError = onError) {
        mWatchRecords.value = it
    }

    /** The recording a parent watched from [start] to [end]. */
    fun parentPaybackUrl(liveId: String, start: Long, end: Long, onError: (AppException) -> Unit) =
        http({ apiService.getParentPlaybackUrl(liveId, start, end) }, onError = onError) { mPlayBackData.value = it }

    /** The recordings of camera [id] between [startTime] and [endTime]. */
    fun getPlaybackHistories(id: String, startTime: Long, endTime: Long, onError: (AppException) -> Unit) =
        http({ apiService.getPlaybackHistories(id, startTime, endTime) }, onError = onError) { mPlayBackHistoryData.value = it }
}
