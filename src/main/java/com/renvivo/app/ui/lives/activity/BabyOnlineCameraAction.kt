/*
 * Runs when camera statuses arrive. For each class it copies the private-cloud online state onto
 * platform-3 cameras and refreshes the fragment for the current page. On the UI thread it also
 * starts page 0's first camera if nothing is playing yet. The auto-play block is posted once per
 * class, so the playingPageIndex < 0 test inside it decides each time whether it acts.
 */
package com.renvivo.app.ui.lives.activity

internal class BabyOnlineCameraAction(private val activity: BabyOnlineActivity) : () -> Unit {
    override fun invoke() = with(activity) {
        //私有云
        mViewModel.mCameras.value?.let { cameras ->
            //遍历所有班级
            cameras.cameras?.forEachIndexed { classIndex, classInfo ->
                //遍历班级所有摄像头
                classInfo.cameras.forEach { camera ->
                    //私有化摄像头，更新在线状态
                    if (camera.platform == 3) {
                        // A camera missing from the private status map, or any camera when there
                        // is no map yet, is marked offline.
                        camera.run {
                            online =
                                mViewModel.mPrivateCamera.value?.get(this.liveID)?.online ?: false
                        }
                    }
                }
                //如果是当前页,则刷新fragment
                if (pageIndex == classIndex) {
                    // Skips the refresh when no fragment exists yet at classIndex.
                    if (mFragmentList.size > classIndex) {
                        runOnUiThread {
                            mFragmentList[classIndex].refresh()
                        }
                    }
                }
                runOnUiThread {
                    //播放界面,如果是第一次自动播放第一个
                    if (playingPageIndex < 0 && mFragmentList.isNotEmpty()) {
                        //设置初始播放的摄像头
                        val playingFragment =
                            mFragmentList[0]
                        // Auto-play only looks at page 0's first camera, and only when it is
                        // platform 3. An empty list gives null, and nothing starts.
                        val firstCamera =
                            playingFragment.classCameraInfo?.cameras?.takeIf { it.isNotEmpty() }
                                ?.get(0)
                        //如果第一个摄像头是私有化摄像头
                        if (firstCamera != null && firstCamera.platform == 3) {
                            // Playback starts only when showMobileDataReminderDialog returns
                            // false.
                            if (!showMobileDataReminderDialog())
                                onCameraClick(0, 0)
                        }
                    }
                }
            }
        }
        Unit
    }
}
