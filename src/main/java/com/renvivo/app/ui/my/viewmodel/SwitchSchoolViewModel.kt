/*
 * Lists the schools available to the current account and switches the session to a chosen school.
 * getSchoolList stores the returned list in userData and persists it. selectSchoolLogin replaces
 * the institution, staff and code data from the response, persists userData and schoolId, then
 * notifies appViewModel. The moment and cloud upload and download workers are halted before the
 * swap and resumed afterwards, so queued work does not run against a half-updated session.
 */
package com.renvivo.app.ui.my.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.http
import com.renvivo.app.app.ext.userData
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.TimeAsyncManager
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.app.data.model.bean.login.InstInfo
import com.renvivo.app.data.model.bean.login.LoginResponse
import com.renvivo.app.ui.cloud.worker.CloudDownloadFileWorker
import com.renvivo.app.ui.cloud.worker.CloudUploadFileWorker
import com.renvivo.app.ui.moment.worker.PublishMomentWorker
import com.renvivo.base.network.AppException
import com.renvivo.base.viewmodel.BaseViewModel

class SwitchSchoolViewModel : BaseViewModel() {

    var loginResponse = MutableLiveData<LoginResponse>()

    fun getSchoolList(onError:(AppException)->Unit) {
        // request404 forwards to the caller's onError, and showLoad is turned off for this call.
        http({ apiService.getSchoolList() }, showLoad = false,   request404 = { onError(it) },
            onSuccess = {
                loginResponse.postValue(it)
                userData?.instList = it.instList
                putMmkvObject("userData", userData)
            })
    }

    fun selectSchoolLogin(info: InstInfo, onSuccess: () -> Unit) {
        http({ apiService.selectSchoolLogin(info.instID) }) {
            PublishMomentWorker.pause()
            CloudUploadFileWorker.logout()
            CloudDownloadFileWorker.logout()
            TimeAsyncManager.asyncTime(it.nowTime)
            userData?.instInfo = it.instInfo
            userData?.staffInfo = it.staffInfo
            userData?.codeList = it.codeList
            userData?.nowTime = it.nowTime
            userData?.forcePwdChange = it.forcePwdChange
            putMmkvObject("userData", userData)
            // schoolId is taken from the selected InstInfo rather than from the response.
            putMmkvString("schoolId", info.instID)
            // Capacity info is reset to null before the new userData is posted.
            appViewModel.mCapacityInfo.postValue(null)
            appViewModel.userData.postValue(userData)
            onSuccess()
            appViewModel.getGrowthRecordServiceInfo()
            PublishMomentWorker.reStart()
            // The cloud transfer queues restart only after the new session has been saved.
            CloudUploadFileWorker.execNextUploadFileWork()
            CloudDownloadFileWorker.execNextDownloadFileWork()
            appViewModel.imLogout(true)
        }
    }

}
