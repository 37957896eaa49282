/*
 * Base for native feed ad loaders. It adds a width, a render type and a close listener to the
 * shared loader settings, and it handles closing a shown feed ad. A close finishes at once through
 * onAdClosed, except in the parent app with a nativeAdView attached to a ViewGroup. There, a VIP
 * tip overlay covers the ad's parent and ends the close when the user taps close or after ten
 * seconds. Subclasses implement preloadAds, request, show, release and isReady, and must set
 * nativeAdView for the overlay path to run.
 */
package com.renvivo.app.app.ad.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvivo.app.app.isParentApp
import com.renvivo.app.app.ad.interfaces.InformationFlowListener
import com.renvivo.app.app.ad.interfaces.ReportInterface
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.VipPagerSource
import com.renvivo.app.databinding.AdFeedCloseVipTipsBinding
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.ext.view.safeRemoveView
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import kotlin.jvm.internal.Ref

abstract class BaseFeedLoader : BaseAdLoader<BaseFeedLoader>(), ReportInterface {
     protected var mAdCallback: InformationFlowListener? = null
     protected var mAdWidth = 0
     protected var mRenderType = 0
     override fun setPlacementId(placementId: String): BaseFeedLoader {
        super.setPlacementId(placementId)
        // Only these two ids set the render type, to 1 or 2. Any other id leaves the earlier value
        // in place, which starts at 0.
        if (placementId == "YOUR_NATIVE_PLACEMENT_ID") {  //1 信息流广告 2. 模板渲染
            mRenderType = 1
        } else if (placementId == "YOUR_NATIVE_RENDER_PLACEMENT_ID") {
            mRenderType = 2
        }
        return this
    }

    fun setAdWidth(adWidth: Int): BaseFeedLoader {
        mAdWidth = adWidth
        return this
    }

    fun setAdCallback(adCallback: InformationFlowListener): BaseFeedLoader {
        mAdCallback = adCallback
        return this
    }

    protected var nativeAdView: ATNativeAdView?=null
    /**
     * If any guard fails (not the parent app, no ad view, or no ViewGroup parent), the ad closes
     * at once without the overlay.
     */
    fun onFeedViewClose(atAdInfo: ATAdInfo?) {
        if(!isParentApp()){
            onAdClosed(atAdInfo)
            return
        }
        val nativeView = nativeAdView
        if(nativeView==null){
            onAdClosed(atAdInfo)
            return
        }

        val parent = nativeView.parent as? ViewGroup
        if(parent==null){
            onAdClosed(atAdInfo)
            return
        }

        // The tap handler and the delayed task share this flag. Whichever runs first finishes the
        // close and the other does nothing, so onAdClosed runs at most once per overlay.
        val isComplete = Ref.BooleanRef()
        val binding = AdFeedCloseVipTipsBinding.inflate(LayoutInflater.from(nativeView.context),parent,false)
        val width = parent.width
        val height = parent.height
        // The overlay takes the parent's current size, so a parent that has not been laid out yet
        // gives 0 by 0.
        binding.llRoot.layoutParams= ConstraintLayout.LayoutParams(width,height)
        setOnClick(binding.llRoot,binding.tvVipRemove,binding.tvClose) {
            // A tap on llRoot itself matches neither branch and does nothing.
            when(it.id){
                binding.tvVipRemove.id->{
                    // Opening the VIP page does not finish the close. The overlay stays until
                    // close is tapped or the timer fires.
                    JumpUtils.openVip(nativeView.context, VipPagerSource.AD)
                    EventReport.AD_REMOVEADS_OPENVIP_CLICK.report()
                }
                binding.tvClose.id->{

                    if(!isComplete.element){
                        isComplete.element = true
                        parent.safeRemoveView(binding.root)
                        nativeView.alpha = 1.0f
                        onAdClosed(atAdInfo)

                    }
                }
            }
        }
        parent.addView(binding.root)
        nativeView.requestLayout()
        // 10 秒内未手动关闭则自动移除提示并关闭广告
        nativeView.postDelayed({
            // This runs 10000 ms after the overlay is added. If close was already tapped, the flag
            // is true and it does nothing.
            if(!isComplete.element){
                isComplete.element = true
                parent.safeRemoveView(binding.root)
                nativeView.alpha = 1.0f
                onAdClosed(atAdInfo)
            }
        },10000L)

    }

    fun onAdClosed(atAdInfo: ATAdInfo?){
        // The listener is told first, and then the close is reported for mPosition.
        mAdCallback?.onAdClosed()
        reportToponAdClosed(mPosition,atAdInfo)
    }


    abstract fun preloadAds(position: Int)

    abstract  fun request()

    abstract fun show()

    abstract fun release()

    abstract fun isReady(): Boolean
}
