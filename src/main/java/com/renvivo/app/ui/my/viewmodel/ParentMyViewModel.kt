/*
 * Loads the parent's profile, the selected student's profile, the points balance and a membership
 * open status for the parent "my" screen. Ids come from the cached userData, so each call reflects
 * whoever is currently logged in. Most results go to this class's LiveData fields, while
 * getZxVipStatus writes to local storage and to the app-wide appViewModel instead.
 */
package com.renvivo.app.ui.my.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.http
import com.renvivo.app.app.ext.millis2String
import com.renvivo.app.app.ext.parentID
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.ext.studentId
import com.renvivo.app.app.ext.userData
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.mmkvUtils
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.data.model.bean.ParentBasicInfo
import com.renvivo.app.data.model.bean.StudentBasicInfo
import com.renvivo.app.data.model.bean.point.PointsResponse
import com.renvivo.base.viewmodel.BaseViewModel

class ParentMyViewModel : BaseViewModel() {
    val parentBasicInfoData = MutableLiveData<ParentBasicInfo>()
    val studentBasicInfoData = MutableLiveData<StudentBasicInfo>()

    fun getParentInfo(onSuccess: () -> Unit) {
        // A missing id falls back to an empty string, and the request is still sent rather than
        // skipped.
        val parentId   = userData?.parentInfo?.parentID ?: ""
        val studentId   = userData?.studentInfo?.studentID ?: ""

        request({ apiService.getParentBasicInfo(parentId, studentId) }, { basicData ->
                // 回调函数 请求成功返回数据
                mmkvUtils().putString("account_name",basicData.mobile)
                // Setting value directly needs this callback on the main thread. The mobile number
                // is cached as account_name before observers see the data, and onSuccess runs only
                // after both.
                parentBasicInfoData.value = basicData
                onSuccess()
            }, { }, false
        )
    }
    fun getStudentInfo() {
        val studentId   = userData?.studentInfo?.studentID ?: ""
        request({ apiService.getStudentBasicInfo(studentId) }, {
            // postValue, unlike the value assignment in getParentInfo, can be called from any
            // thread.
            studentBasicInfoData.postValue(it)
            },
            { }, false
        )
    }
    /////////////////////////////////////////////////////////////////成长币//////////////////////////////////
    val point = MutableLiveData<PointsResponse>()
    fun getPoints() {
        http({ apiService.getPoints() }, point)
    }

    fun getZxVipStatus() {
        http({apiService.getParentSunshineBabyOpenStatus(parentID, studentId, projectType = 2) }) {info->
            info.formatOpenEndDate = millis2String((info.openEndDate?.let { it.toLong() }?:0)*1000,"yyyy.MM.dd")
            // The formatted date is set before saving under "vipStatus" and posting, so both the
            // stored copy and observers receive it.
            putMmkvObject("vipStatus", info)
            appViewModel.mZxVipData.postValue(info)
        }
    }

}
