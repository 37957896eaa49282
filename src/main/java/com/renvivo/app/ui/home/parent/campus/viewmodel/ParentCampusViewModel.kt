/*
 * Loads the parent campus home data and exposes it through LiveData: paged workbench modules,
 * operational banners, the weekly point ranking and the activity dialog result. The other calls
 * work through side effects instead. Ad rules go to AdUtils, and the VIP status is formatted,
 * cached under vipStatus and posted to the app-wide view model. On Mondays the friends-of-the-week
 * page can open once. Every result is published with postValue, so observers receive it on the
 * main thread.
 */
package com.renvivo.app.ui.home.parent.campus.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.http
import com.renvivo.app.app.ext.launch
import com.renvivo.app.app.ext.millis2String
import com.renvivo.app.app.ext.parentID
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.ext.studentId
import com.renvivo.app.app.network.BaseResult
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.getMmkvBoolean
import com.renvivo.app.app.utils.putMmkvBoolean
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.data.model.bean.BannerInfo
import com.renvivo.app.data.model.bean.ModuleBean
import com.renvivo.app.data.model.bean.discover.OperationGrids
import com.renvivo.app.data.model.bean.point.PointRankResponse
import com.renvivo.app.ui.moment.viewmodel.MomentViewModel
import com.blankj.utilcode.util.TimeUtils

class ParentCampusViewModel : MomentViewModel() {

    var bannerData = MutableLiveData<List<BannerInfo>>()
    var workbenchData = MutableLiveData<ArrayList<ArrayList<ModuleBean>>>()
    var rankData = MutableLiveData<ArrayList<PointRankResponse>>()
    var mActivitiesDialog = MutableLiveData<BaseResult<OperationGrids>>()

    fun getWorkbenchData() {
        request({ apiService.getParentWorkbench() }, {
            // Split the modules into pages of ten
            val data = ArrayList<ArrayList<ModuleBean>>()
            it.data.forEachIndexed { index, moduleBean ->
                moduleBean.apply {
                    // A page is started when index / 10 equals the page count. Indices 0 to 9 fill
                    // page one, and index 10 gives 1, which equals size 1, so the eleventh module
                    // opens page two. Empty data posts an empty list.
                    if (index / 10 == data.size) {
                        data.add(ArrayList())
                        data[index / 10].add(this)
                    } else {
                        data[index / 10].add(this)
                    }
                }
            }
            workbenchData.postValue(data)
        }, {}, false)
    }

    fun getAdRule() {
        request({ apiService.getAdRule() }, { AdUtils.parse(it) }, isShowDialog = false)
    }

    fun isShowFriendsGroupPage(context: Context) {
        // The flag limits the page to once per Monday. On a Monday it opens only if the flag is
        // clear and the request succeeds, and then the flag is set. Any other day clears the flag,
        // so if the app is not opened between two Mondays, the second Monday is skipped.
        if (TimeUtils.getChineseWeek(System.currentTimeMillis()) == "周一") {
            if (!getMmkvBoolean("isOpenedFriendsOfWeek")) {
                request({ apiService.getFriendsOfWeek() }, {
                    putMmkvBoolean("isOpenedFriendsOfWeek", true)
                    JumpUtils.jump(context, "app://app/friendsOfWeek")
                })
            }
        } else {
            putMmkvBoolean("isOpenedFriendsOfWeek", false)
        }
    }

    fun getRankForWeek() {
        // The ranking list goes straight into rankData without a loading indicator.
        http({ apiService.getRankForWeek() }, rankData, false)
    }

    fun getZxVipStatus() {
        // Requests status type 2 for the current parent and student. openEndDate is in seconds, so
        // it is multiplied by 1000 before being formatted as yyyy.MM.dd, and a null value becomes
        // 0.
        http(
            api = { apiService.getParentSunshineBabyOpenStatus(parentID, studentId, 2) },
            showLoading = false,
            success = {
                it.formatOpenEndDate = millis2String(
                    (it.openEndDate?.toLong() ?: 0) * 1000,
                    "yyyy.MM.dd"
                )
                putMmkvObject("vipStatus", it)
                appViewModel.mZxVipData.postValue(it)
            }
        )
    }

    fun getOperationalActivities() {
        http(
            api = { apiService.getOperationalActivities(2) },
            success = {
                launch {
                    // Each activity becomes a BannerInfo of its image and link, which the banner
                    // adapter loads and opens.
                    val bannerList = arrayListOf<BannerInfo>()
                    it.data.forEach { data ->
                        bannerList.add(BannerInfo(data.img, data.link))
                    }
                    bannerData.postValue(bannerList)
                }
            }
        )
    }

    fun getOperationalActivitiesDialog() {
        // Type 1 fetches the dialog activities and posts the whole result, while the banner uses
        // type 2.
        http({ apiService.getOperationalActivities(1) }, mActivitiesDialog)
    }
}
