/*
 * Loads the logged-in teacher's profile and points balance for the teacher "my" screen, publishing
 * each result through its own LiveData field.
 */
package com.renvivo.app.ui.my.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renvivo.app.app.ext.http
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.ext.userData
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.mmkvUtils
import com.renvivo.app.data.model.bean.TeacherBasicInfo
import com.renvivo.app.data.model.bean.point.PointsResponse
import com.renvivo.base.viewmodel.BaseViewModel

class TeacherMyViewModel : BaseViewModel() {
    val basicInfoData = MutableLiveData<TeacherBasicInfo>()

    fun getTeacherInfo(onSuccess: () -> Unit) {
        // A missing staff id falls back to an empty string, and the request is still sent.
        val staffId  = userData?.staffInfo?.staffID ?: ""
        request({ apiService.getTeacherBasicInfo(staffId) },{
            // 回调函数 请求成功返回数据
            mmkvUtils().putString("account_name",it.mobile)
            // Setting value directly needs this callback on the main thread. The mobile number is
            // cached as account_name first, and onSuccess runs after observers are updated.
            basicInfoData.value = it
            onSuccess()
        }, { }
            , false)
    }

    /////////////////////////////////////////////////////////////////成长币////////////////////////////////////////////////////////////

    val point = MutableLiveData<PointsResponse>()
    fun getPoints() {
        http({ apiService.getPoints() }, point)
    }


}
