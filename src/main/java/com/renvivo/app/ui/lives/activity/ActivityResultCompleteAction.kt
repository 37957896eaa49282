/*
 * Handles a returned result Intent: it reads the "index" extra and, when the playing page and its
 * adapter allow it, selects that camera and scrolls to it. A null Intent yields null and does
 * nothing.
 */
package com.renvivo.app.ui.lives.activity

import android.content.Intent

internal class ActivityResultCompleteAction(
    private val data: Intent?,
    private val activity: BabyOnlineActivity,
) : () -> Unit? {
    override fun invoke(): Unit? = data?.run {
        val index = getIntExtra("index", -1)
        //滑动摄像头列表，到当前播放的摄像头
        activity.apply {
            // A playingPageIndex of -1, meaning nothing is playing yet, skips everything.
            if (mFragmentList.size > playingPageIndex && playingPageIndex >= 0) {
                //如果列表没有摄像头，或index小于0，则不执行
                if (mFragmentList[playingPageIndex].mAdapter?.itemCount
                        ?: 0 > 0 && index >= 0
                ) {
                    // A missing extra gives index -1, which the check above rejects.
                    onCameraClick(this.playingPageIndex, index)
                    scrollByDistance(
                        mFragmentList[playingPageIndex].mAdapter!!,
                        index
                    )
                }
            }
        }
        Unit
    }
}
