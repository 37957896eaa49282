package com.renvivo.app.ui.bus.vm

import androidx.lifecycle.MutableLiveData
import com.renvivo.app.app.ext.http
import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.bus.Location
import com.renvivo.app.data.model.bean.bus.SchoolBusModel
import com.renvivo.app.data.model.bean.bus.SchoolBusStudent
import com.renvivo.base.viewmodel.BaseViewModel

/** The school's bus routes, the running route's track and, for the statistics, its children. */
class SchoolBusViewModel : BaseViewModel() {

    val mSchoolBusList = MutableLiveData<ArrayList<SchoolBusModel>>()

    val mDrivingTrack = MutableLiveData<List<Location>>()

    val mBusStudents = MutableLiveData<ArrayList<SchoolBusStudent>>()

    fun getSchoolBusList() = http({ apiService.getSchoolBusList().data }, mSchoolBusList)

    /** The bus shown first: the first one on its way. */
    fun getDefBus(): SchoolBusModel? = mSchoolBusList.value?.firstOrNull { it.type > 0 }

    /** Polled quietly; a failed poll answers an empty track so that polling goes on. */
    fun getDrivingTrack(busRouteId: String, trackId: Any) = http(
        { apiService.getDrivingTrack(busRouteId, trackId.toString()).data },
        mDrivingTrack,
        showLoading = false,
        showErrorToast = false,
        onError = { mDrivingTrack.value = emptyList() },
    )

    fun getBusStudents(busRouteId: String, type: Int) =
        http({ apiService.getBusStudents(busRouteId, type).data }, mBusStudents)
}
