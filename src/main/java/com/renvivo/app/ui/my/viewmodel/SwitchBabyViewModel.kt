package com.renvivo.app.ui.my.viewmodel

import com.renvivo.app.app.ext.http
import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.login.StudentInfo
import com.renvivo.base.viewmodel.BaseViewModel

class SwitchBabyViewModel : BaseViewModel() {

    /** Logs in as [info]'s parent; the session is applied by StudentLoginCallback, then [onSuccess] runs. */
    fun choiceParent(info: StudentInfo, onSuccess: () -> Unit) {
        http({ apiService.choiceParent(info.studentID) }, onSuccess = StudentLoginCallback(info, onSuccess))
    }
}
