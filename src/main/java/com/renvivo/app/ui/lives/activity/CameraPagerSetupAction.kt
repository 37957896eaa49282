/*
 * Rebuilds the pager from the view model's cameras, creating one class fragment per class sized by
 * the scroll view's current height. It then sets up the pager, ends the pull-to-refresh and
 * requests the camera configuration.
 */
package com.renvivo.app.ui.lives.activity

import com.renvivo.app.data.model.bean.lives.MonitorCamerasResponse
import com.renvivo.app.ui.lives.fragment.BabyOnlineClassCameraFragment

internal class CameraPagerSetupAction(
    private val activity: BabyOnlineActivity,
    private val tabList: List<String>,
    private val response: MonitorCamerasResponse
) : () -> Unit {
    override fun invoke() {
        update()
    }
    private fun update() {
        //创建摄像头列表fragment
        activity.mFragmentList.clear()
        activity.mViewModel.mCameras.value?.let {
            it.cameras?.forEachIndexed { index, classCameraInfo ->
                activity.mFragmentList.add(
                    BabyOnlineClassCameraFragment.newInstance(
                        classCameraInfo,
                        index,
                        activity.mBind.scrollView.height
                    )
                )
            }
        }
        activity.initViewPager(tabList, response)
        activity.mBind.refreshLayout.finishRefresh()
        //获取摄像头相关配置
        activity.mViewModel.getCameraConfig()
    }
}
