/*
 * Applies a student-switch login response to the cached user session, persists it and notifies
 * app-wide observers. An instance is itself a (LoginUserResponse) -> Unit, so it can be passed
 * wherever a success callback of that type is expected.
 */
package com.renvivo.app.ui.my.viewmodel

import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.userData
import com.renvivo.app.app.utils.TimeAsyncManager
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.app.data.model.bean.login.LoginUserResponse
import com.renvivo.app.data.model.bean.login.StudentInfo
import com.renvivo.app.ui.moment.worker.PublishMomentWorker

/**
 * 切换宝宝登录成功后更新本地缓存的用户数据
 */
class StudentLoginCallback(
    private val info: StudentInfo,
    private val onSuccess: () -> Unit,
) :
    (LoginUserResponse) -> Unit {

    override fun invoke(it: LoginUserResponse) {
        // The moment publishing worker is paused before the session changes and is restarted only
        // after the new data is saved and posted.
        PublishMomentWorker.pause()
        TimeAsyncManager.asyncTime(it.nowTime)
        userData?.forcePwdChange = it.forcePwdChange
        userData?.nowTime = it.nowTime
        userData?.studentInfo = it.studentInfo
        userData?.parentInfo = it.parentInfo
        putMmkvObject("userData", userData)
        // The stored studentId comes from the chosen StudentInfo, while schoolId comes from the
        // response.
        putMmkvString("studentId", info.studentID)
        putMmkvString("schoolId", it.studentInfo?.instID)
        appViewModel.mCapacityInfo.postValue(null)
        appViewModel.userData.postValue(userData)
        onSuccess()
        appViewModel.getGrowthRecordServiceInfo()
        PublishMomentWorker.reStart()
        appViewModel.imLogout(true)
    }
}
