/*
 * Drives the home screen: it picks the role's bottom menu, fetches update info into LiveData,
 * refreshes the cached splash image and cancels a moment being published without keeping a draft.
 */
package com.renvivo.app.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.renvivo.app.R
import com.renvivo.app.app.ext.getLaunchScreenFile
import com.renvivo.app.app.ext.http
import com.renvivo.app.app.isParentApp
import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.app.UpdateVersionResponse
import com.renvivo.app.ui.moment.viewmodel.stopPublishMoment
import com.renvivo.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.URL

class HomePageViewModel : BaseViewModel() {

    /** The bottom bar's menu for the app's role. */
    val bottomNavigationMenu: Int = if (isParentApp) R.menu.menu_home_parent else R.menu.menu_home_teacher

    val mUpdateVersionInfo = MutableLiveData<UpdateVersionResponse>()

    fun getUpdateVersionInfo() = http({ apiService.getUpdateVersionInfo() }, mUpdateVersionInfo, false)

    /** Keeps the splash image for the next start while the server's period lasts, and drops it after. */
    fun getLaunchScreen() = http({ apiService.getLaunchScreen() }, showLoading = false) { screen ->
        val now = System.currentTimeMillis() / 1000
        // now is taken before the IO coroutine starts, so the window check uses the time the
        // response arrived.
        viewModelScope.launch(Dispatchers.IO) {
            val file = getLaunchScreenFile()
            // The times are compared in seconds with both ends inclusive. For example, with start
            // 100 and end 200, now 200 keeps the image and now 201 deletes it.
            if (screen.imgUrl.isEmpty() || now < screen.startTime || now > screen.endTime) {
                FileUtils.delete(file)
            } else runCatching {
                // Any failure, including one partway through the copy, deletes the file, so a
                // half-written image is never left for the next start.
                URL(screen.imgUrl).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            }.onFailure { FileUtils.delete(file) }
        }
    }

    fun cancelPublishMoment() = stopPublishMoment(saveDraft = false)
}
