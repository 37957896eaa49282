package com.renvivo.app.ui.common.activity

import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.weight.popu.FlowerRewardPopup
import kotlinx.coroutines.Job

/**
 * One second of a page's browsing task: once the page has been read for its taskDuration, the
 * task is reported (stopping [job]) and the flowers it earned are shown.
 */
internal fun pageFinishedLoop(activity: CommonWebActivity, job: Job?) {
    activity.browseTime++
    if (activity.browseTime * 1000 < (activity.taskDuration ?: 0L)) return
    job?.cancel()
    val taskId = activity.taskId ?: return
    appViewModel.pointReport(taskId) { flowers ->
        if (!activity.isFinishing) FlowerRewardPopup(activity, taskId, flowers).showPopupWindow()
    }
}
