/*
 * Holds the settings an ad loader shares with its subclasses and reports its request, show, click
 * and close events to appViewModel. Subclasses pass themselves as T, so each setter returns the
 * concrete loader and calls can be chained. The report methods read the scene type, placement id
 * and adInfo set earlier. If no scene type was set, the report is skipped without notice.
 */
package com.renvivo.app.app.ad.base

import android.app.Activity
import com.renvivo.app.app.appViewModel
import com.anythink.core.api.ATAdInfo
import java.lang.ref.WeakReference

/**
 *    desc:广告业务接口基类
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseAdLoader<T> {
    //上报使用
    protected var mSceneId: String = ""

    //加载广告位置
    var mPosition: Int = 0
        protected set

    /**
     * Held weakly so that a loader kept past its screen does not keep the Activity alive. A null
     * activity still gives a reference whose get() returns null.
     */
    protected var mRefActivity: WeakReference<Activity>? = null

    var mPlacementId = ""
        protected set

    /**
     * 广告信息
     */  var adInfo: ATAdInfo?=null
    protected var mSceneType: AdSceneType?=null

    /**
     * 设置activity
     */
    fun setActivity(activity: Activity?): T {
        mRefActivity = WeakReference(activity)
        // This is an unchecked cast. It is correct only when T is the subclass itself, as in
        // BaseFeedLoader : BaseAdLoader<BaseFeedLoader>.
        return this as T
    }

    fun setSceneId(sceneId: String): T {
        mSceneId = sceneId
        return this as T
    }

    fun setSceneType(sceneType: AdSceneType?):T{
      mSceneType =sceneType
      return this as T
    }

    fun setPosition(position: Int): T {
        this.mPosition = position
        return this as T
    }

    /**
     * Open so that subclasses can derive more settings from the id, as BaseFeedLoader does for its
     * render type.
     */
    open fun setPlacementId(placementId: String): T {
        mPlacementId = placementId
        return this as T
    }

    /**
     * 上报广告请求
     */
    fun reportRequested(adType: AdType) {
        // With no scene type nothing is reported. This early return is what keeps the !! below
        // from throwing.
        mSceneType?:return
        appViewModel.reportAdBehavior(adType,mSceneType!!,mPlacementId,AdBehaviorType.REQUEST,adInfo)
    }

    /**
     * 广告展示上报
     */
    fun   reportShowed(adType: AdType) {
        mSceneType?:return
        appViewModel.reportAdBehavior(adType,mSceneType!!,mPlacementId,AdBehaviorType.SHOW,adInfo)
    }

    /**
     * 广告点击上报
     */
    fun reportClicked(adType: AdType) {
        mSceneType?:return
        appViewModel.reportAdBehavior(adType,mSceneType!!,mPlacementId,AdBehaviorType.CLICK,adInfo)
    }

    /**
     * 广告位关闭上报
     */
    fun reportClosed(adType: AdType,onCompleted: (() -> Unit)?=null) {
        // Only the close report passes onCompleted on. When mSceneType is null the method returns
        // here, and onCompleted is never invoked.
        mSceneType?:return
        appViewModel.reportAdBehavior(adType,mSceneType!!,mPlacementId,AdBehaviorType.CLOSED,adInfo,onCompleted)
    }

}
