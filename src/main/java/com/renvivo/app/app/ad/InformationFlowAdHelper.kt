/*
 * Loads native feed ads through the AnyThink (TopOn) SDK and turns each one into an ATNativeAdView
 * that is handed to an InformationFlowListener. Callers set the placement, scene, width and
 * listener through the chained setters, then call loadAd. When a request succeeds and isShow is
 * true, showNativeAd takes the ready ad, gives the empty container to the listener, attaches event
 * and dislike listeners, and renders either the network's express view or one of three self-render
 * layouts chosen by renderType. After each impression it requests the next ad without showing it,
 * so a later showAd can render from the SDK cache. renderDrawAd renders a caller-supplied ad into
 * a given layout using the draw layout.
 */
package com.renvivo.app.app.ad

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import com.renvivo.app.R
import com.renvivo.app.app.ad.interfaces.InformationFlowListener
import com.renvivo.app.app.ext.getDp
import com.renvivo.app.app.utils.log.ALog
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * The load callbacks and showNativeAd read the setter fields only when they run, so all setters
 * should be called before loadAd; changing them mid-flight changes what the pending callback sees.
 */
class InformationFlowAdHelper {
    private val TAG = AdUtils.TAG + "-InformationFlowAdHelper"
    /**
     * Holds the loader from the latest loadToponAd call and is replaced on each load, including
     * the background preload after an impression; showNativeAd builds its own ATNative for the
     * same space id instead of reading this field.
     */
    private var mAtNative: ATNative? = null
    /**
     * Used only when mSceneId is empty, to derive a scene id through
     * AdUtils.getSceneIdForPosition.
     */
    private var mPosition: Int = 0
    /**
     * Identifies the placement for both loading and showing, and also selects renderType in
     * setSpaceId.
     */
    private var mSpaceId = ""
    private var mSceneId = ""

    /**
     * Zero or a negative value means the screen width is used instead, both for the request size
     * and for the rendered container.
     */
    private var adWidth = 0
    private var mInformationFlowListener: InformationFlowListener? = null

    // Self-render layout: 0 - native_ad_item, 1 - native_draw_ad_item, 2 - native_ad_item_vertical
    private var renderType = 0

    /**
     * Each setter uses apply so it returns this and calls can be chained before loadAd.
     */
    fun setPosition(position: Int) = apply {
        mPosition = position
    }

    fun setSpaceId(spaceId: String) = apply {
        mSpaceId = spaceId
        // Only the two literal ids change renderType, to 1 or 2; any other id keeps whatever value
        // renderType already had, which starts at 0.
        when (mSpaceId) {
            "YOUR_TOPON_DRAW_PLACEMENT_ID" -> {
                renderType = 1
            }
            "YOUR_TOPON_VERTICAL_PLACEMENT_ID" -> {
                renderType = 2
            }
        }
    }

    fun setSceneId(sceneId: String) = apply {
        mSceneId = sceneId
    }

    fun setAdWidth(adWidth: Int) = apply {
        this.adWidth = adWidth
    }

    fun setInformationFlowListener(listener: InformationFlowListener) = apply {
        mInformationFlowListener = listener
    }

    /**
     * isShow defaults to true; passing false only warms the SDK cache, and a later showAd renders
     * the cached ad.
     */
    fun loadAd(context: Context, isShow: Boolean = true): InformationFlowAdHelper {
        // topon
        loadToponAd(context, isShow)

        return this
    }

    private fun loadToponAd(context: Context, isShow: Boolean) {
        // With adWidth 0 on a 1080-pixel-wide screen, width becomes 1080; with adWidth 720 it
        // stays 720.
        val width = if (adWidth > 0) adWidth else ScreenUtils.getScreenWidth()
        // Stays zero and is only written to the log line below.
        val adViewHeight = 0
        ALog.dToFile(TAG, "topon native width: $width, adViewHeight: $adViewHeight, adWidth: $adWidth")
        // The anonymous listener captures context and isShow, so the show decision is fixed at
        // request time, not when the load finishes.
        mAtNative = ATNative(context, mSpaceId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                ALog.dToFile(TAG, "topon native ad onNativeAdLoaded isShow: $isShow")

                // When isShow is false the loaded ad stays in the SDK cache for this space id
                // until showAd or the next impression-triggered load picks it up.
                if (isShow) {
                    showNativeAd(context)
                }
            }

            override fun onNativeAdLoadFail(adError: AdError) {
                ALog.dToFile(TAG, "topon native ad onNativeAdLoadFail mSpaceId: $mSpaceId,  mSceneId: $mSceneId,  error: $adError")
                // Failure is the only outcome reported to the listener here; success is reported
                // later by showNativeAd through onAdLoaded.
                mInformationFlowListener?.onAdFailedLoad()
            }

        })

        // These size hints must be set before makeAdRequest so the request carries them; width
        // comes from the value computed above and the other entries are fixed.
        val map = HashMap<String, Any>()
        map["key_width"] = width
        map["key_height"] = 0
        map["tt_image_height"] = 0
        map["gdtad_height"] = -2
        mAtNative?.setLocalExtra(map)

        mAtNative?.makeAdRequest()
    }


    /**
     * Public entry for rendering an ad that an earlier loadAd(context, false) left in the cache;
     * if none is ready, showNativeAd starts a new load that shows on success.
     */
    fun showAd(context: Context) {
        showNativeAd(context)
    }

    private fun showNativeAd(context: Context) {
        // An explicit scene id wins; an empty one falls back to the id derived from mPosition.
        val scenarioId = if (mSceneId.isEmpty()) {
            AdUtils.getSceneIdForPosition(mPosition)
        } else {
            mSceneId
        }
        // Check the ad status for this space and take the ad if it is ready
        val atNative = ATNative(context, mSpaceId, null)
        // A null status or one that is not ready both lead to nativeAd being null, which sends
        // control to the run block at the end and starts a fresh load with isShow true.
        val adStatusInfo = atNative.checkAdStatus()
        val nativeAd: NativeAd? = if (adStatusInfo != null && adStatusInfo.isReady) atNative.nativeAd else null

        ALog.dToFile(TAG, "topon native ad showNativeAd scenarioId: $scenarioId, nativeAd: $nativeAd")
        // The scenario entry is recorded for the space id whether or not an ad was ready.
        ATNative.entryAdScenario(mSpaceId, scenarioId)
        // Horizontal margin subtracted from the ad width for self-rendered layouts
        val startMargin = SizeUtils.dp2px(10f)
        nativeAd?.let { it ->
            val adWidth = if (adWidth > 0) adWidth else ScreenUtils.getScreenWidth()
            val nativeAdView = ATNativeAdView(context)
            // The width is fixed and the height wraps the rendered content, so the container grows
            // to whatever the express or self-render view needs.
            nativeAdView.layoutParams = FrameLayout.LayoutParams(adWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            nativeAdView.removeAllViews()

            val viewList = ArrayList<View>()
            viewList.add(nativeAdView)

            // 将视图传递到广告列表中
            mInformationFlowListener?.onAdLoaded(viewList)

            nativeAdView.let { view ->
                it.setNativeEventListener(object : ATNativeEventListener {
                    override fun onAdImpressed(view: ATNativeAdView?, atAdInfo: ATAdInfo) {
                        ALog.dToFile(TAG, "topon native ad onAdImpressed:$atAdInfo")
                        // The listener gets the ad object itself, so it can keep or destroy it.
                        mInformationFlowListener?.onAdShowed(nativeAd)

                        // Preload the next ad without showing it
                        loadAd(context, false)
                    }

                    override fun onAdClicked(view: ATNativeAdView?, atAdInfo: ATAdInfo) {
                        ALog.dToFile(TAG, "topon native ad onAdClicked:$atAdInfo")
                        mInformationFlowListener?.onAdClicked()
                    }

                    override fun onAdVideoStart(view: ATNativeAdView?) {
                        ALog.dToFile(TAG, "topon native ad onAdVideoStart")
                    }

                    override fun onAdVideoEnd(view: ATNativeAdView?) {
                        ALog.dToFile(TAG, "topon native ad onAdVideoEnd")
                    }

                    override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {
                        ALog.dToFile(TAG, "topon native ad onAdVideoProgress:$progress")
                    }
                })

                it.setDislikeCallbackListener(object : ATNativeDislikeListener {
                    override fun onAdCloseButtonClick(view: ATNativeAdView?, atAdInfo: ATAdInfo) {
                        ALog.dToFile(TAG, "topon native ad onAdCloseButtonClick")
                        // Passes on the view the SDK reports, which the signature allows to be
                        // null.
                        mInformationFlowListener?.onAdClosed(view)
                    }

                })

                // fill Ad
                var nativePrepareInfo = ATNativePrepareInfo()
                // Express ads draw their own content, so no self-render view is supplied.
                if (it.isNativeExpress) {
                    it.renderAdContainer(nativeAdView, null)
                }
                // 自渲染
                else {
                    // renderType 1 uses the draw layout with full-size media, 2 uses the vertical
                    // layout and every other value uses the standard layout; the last two get the
                    // width minus startMargin.
                    val selfRenderView: View? = when (renderType) {
                        1 -> {
                            nativePrepareInfo = ATNativePrepareInfo()
                            LayoutInflater.from(context).inflate(R.layout.native_draw_ad_item, null).apply {
                                val nativeAdMaterial: ATNativeMaterial = it.getAdMaterial()
                                bindDrawAdSelfRenderView(nativeAdMaterial, this, nativePrepareInfo)
                            }
                        }
                        2 -> {
                            nativePrepareInfo = ATNativePrepareInfo()
                            LayoutInflater.from(context).inflate(R.layout.native_ad_item_vertical, null).apply {
                                val width = adWidth - startMargin
                                // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, so the
                                // media height wraps its content.
                                val depHeight = -2
                                val nativeAdMaterial: ATNativeMaterial = it.getAdMaterial()
                                bindSelfVerticalRenderView(context, nativeAdMaterial, this, nativePrepareInfo, width, depHeight)
                            }
                        }
                        else -> {
                            nativePrepareInfo = ATNativePrepareInfo()
                            LayoutInflater.from(context).inflate(R.layout.native_ad_item, null).apply {
                                val width = adWidth - startMargin
                                val height = -2
                                val nativeAdMaterial: ATNativeMaterial = it.getAdMaterial()
                                bindSelfRenderView(context, nativeAdMaterial, this, nativePrepareInfo, width, height)
                            }
                        }
                    }

                    // The inflated view is placed inside nativeAdView by the SDK, so it must be
                    // bound before this call.
                    it.renderAdContainer(nativeAdView, selfRenderView)
                }

                // prepare runs last so the SDK registers the click, logo and close views that the
                // bind methods put into nativePrepareInfo; for express ads it receives the empty
                // default.
                it.prepare(nativeAdView, nativePrepareInfo)
            }
        } ?: kotlin.run {
            // No ready ad: load one and show it when it arrives, which re-enters showNativeAd from
            // onNativeAdLoaded.
            loadToponAd(context, true)
        }
    }

    private fun releaseTopOn() {
    }

    /**
     * Render Self-rendering native ad components
     *
     * @param context               Android context
     * @param nativeAdMaterial      A processed ad material data model object
     * @param selfRenderView        AD implements a clickable view, a View that contains informational materials like title, description, image, call to action text
     * @param nativePrepareInfo     Used to specify the View or information that the user has clicked
     */
    private fun bindSelfRenderView(context: Context, nativeAdMaterial: ATNativeMaterial,
                                   selfRenderView: View, nativePrepareInfo: ATNativePrepareInfo, width: Int, height: Int) {
        // Advertising creative description
        val creativeDesc = selfRenderView.findViewById<TextView>(R.id.tv_content)!!
        // Advertising creative title
        val titleView = selfRenderView.findViewById<TextView>(R.id.native_ad_title)!!
        // advertising creative desc
        val descView = selfRenderView.findViewById<TextView>(R.id.native_ad_desc)!!
        // Advertising CTA button
        val callToActionButton = selfRenderView.findViewById<TextView>(R.id.native_ad_install_btn)!!
        // textView to show the ad source of the ad
        val fromView = selfRenderView.findViewById<TextView>(R.id.native_ad_from)!!
        // Ad icon image area
        val iconImageArea = selfRenderView.findViewById<FrameLayout>(R.id.native_ad_image)!!
        // Main ad image area
        val mainImageArea = selfRenderView.findViewById<FrameLayout>(R.id.native_ad_content_image_area)!!
        // Ad logo
        val adMark = selfRenderView.findViewById<ATNativeImageView>(R.id.native_ad_logo)!!
        // close button
        val closeView = selfRenderView.findViewById<View>(R.id.native_ad_close)

        // Collects every view that should count as an ad click; it is handed to nativePrepareInfo
        // at the end of the method.
        val clickViewList = ArrayList<View>()

        // Media view (video or image)
        var adMediaView: View?
        // Create custom creatives
        val title = nativeAdMaterial.title
        val desc = nativeAdMaterial.descriptionText
        val adIconView = nativeAdMaterial.adIconView // AdIconView
        val iconImageUrl = nativeAdMaterial.iconImageUrl // AD Icon Url
        val callToActionText = nativeAdMaterial.callToActionText // CTA
        // Asks the SDK for its own media view, passing mainImageArea as the parent hint; a null
        // result selects the video or image fallbacks below.
        adMediaView = nativeAdMaterial.getAdMediaView(mainImageArea) // AdMediaView
        val adChoiceIconUrl = nativeAdMaterial.adChoiceIconUrl // AdLogo Url
        val adFrom = nativeAdMaterial.adFrom // AdFrom
        val adLogoView = nativeAdMaterial.adLogoView // AdLogoView


        titleView.text = title
        nativePrepareInfo.titleView = titleView // optional, However, it is used to create the clickable area of the view.
        clickViewList.add(titleView)

        // The description is written into two text views; only descView is registered as the SDK's
        // description view, but both are clickable.
        creativeDesc.text = desc
        descView.text = desc
        nativePrepareInfo.descView = descView
        clickViewList.add(creativeDesc)
        clickViewList.add(descView)

        // A non-empty CTA text gets a fixed literal prefix; an empty one hides the button, yet it
        // stays registered as ctaView and in the click list.
        if (!TextUtils.isEmpty(callToActionText)) {
            callToActionButton.text = "立即$callToActionText"
        } else {
            callToActionButton.visibility = View.GONE
        }

        nativePrepareInfo.ctaView = callToActionButton // optional, However, it is used to create the clickable area of the view.
        clickViewList.add(callToActionButton)

        val iconImage = ATNativeImageView(context)
        // An SDK icon view must be used as is when present; otherwise a new image view loads
        // iconImageUrl.
        if (adIconView == null) {
            iconImageArea.addView(iconImage) // If AdIconView is empty, you can use the view created by yourself.
            iconImage.setImage(iconImageUrl)
            nativePrepareInfo.iconView = iconImage // optional, However, it is used to create the clickable area of the view.
            clickViewList.add(iconImage)
        } else {
            iconImageArea.addView(adIconView) // If adIconView is not empty, you must use this view.
            nativePrepareInfo.setIconView(adIconView)
            clickViewList.add(adIconView)
        }


        // Media priority is the SDK media view, then a VideoView built from videoUrl, then a
        // static main image.
        if (adMediaView != null) {
            // A view can have only one parent, and addView throws IllegalStateException if it
            // already has one, so the SDK view is detached first.
            adMediaView.parent?.apply {
                (this as ViewGroup).removeView(adMediaView)
            }

            // height arrives as -2 from showNativeAd, so SDK media and video fill the width and
            // wrap their height.
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            params.gravity = Gravity.CENTER
            adMediaView.layoutParams = params
            mainImageArea.addView(adMediaView, params)
            clickViewList.add(adMediaView)
        } else {
            val videoUrl = nativeAdMaterial.videoUrl
            if (!TextUtils.isEmpty(videoUrl)) {//video view.
                // initializePlayer starts playback at once, and the player is counted as clickable
                // like the SDK media view.
                adMediaView = initializePlayer(context, videoUrl)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                params.gravity = Gravity.CENTER
                adMediaView!!.layoutParams = params
                mainImageArea.addView(adMediaView, params)
                clickViewList.add(adMediaView)
            } else {
                // Main image view
                val mainImage = ATNativeImageView(context)
                mainImage.setImage(nativeAdMaterial.mainImageUrl)
                mainImage.scaleType = ImageView.ScaleType.FIT_CENTER

                // Only the static image uses the passed width, for example 690 pixels when adWidth
                // is 720 and the margin is 30.
                val params = FrameLayout.LayoutParams(width, height)
                mainImage.layoutParams = params
                mainImageArea.addView(mainImage, params)
                nativePrepareInfo.mainImageView = mainImage // optional, However, it is used to create the clickable area of the view.
                clickViewList.add(mainImage)
            }
        }


        // An empty source name falls back to a fixed literal label, and the view is shown either
        // way.
        fromView.text = if (TextUtils.isEmpty(adFrom)) "广告" else adFrom
        fromView.visibility = View.VISIBLE
        nativePrepareInfo.adFromView = fromView


        // A choice-icon URL takes precedence; only without it is the SDK's own logo view placed in
        // native_ad_logo_container, and only if the layout contains that container.
        if (!TextUtils.isEmpty(adChoiceIconUrl)) {
            adMark.setImage(adChoiceIconUrl)
            adMark.visibility = View.VISIBLE
            nativePrepareInfo.adLogoView = adMark // optional, However, it is used to create the clickable area of the view.
        } else {
            // Ad logo view provided by the network SDK is added into its own container.
            if (adLogoView != null) {
                val native_ad_logo_container = selfRenderView.findViewById<FrameLayout>(R.id.native_ad_logo_container)
                if (native_ad_logo_container != null) {
                    native_ad_logo_container.visibility = View.VISIBLE
                    native_ad_logo_container.addView(adLogoView)
                    nativePrepareInfo.adLogoView = adLogoView // optional, However, it is used to create the clickable area of the view.
                }
            }
        }


        // Places the AdChoices button in a box of getDp(40) by getDp(10) at the bottom-end corner
        // of the ad.
        val layoutParams = FrameLayout.LayoutParams(getDp(40), getDp(10))
        layoutParams.gravity = Gravity.BOTTOM or Gravity.END
        nativePrepareInfo.choiceViewLayoutParams = layoutParams // User-defined AdChoice button layout
        // closeView is looked up without a null assertion, so a layout without native_ad_close
        // passes null here.
        nativePrepareInfo.closeView = closeView // close button



        // Assigned after every branch above has added its views, so the list is complete when
        // prepare reads it.
        nativePrepareInfo.clickViewList = clickViewList
        // Only when the caller passes an ATNativePrepareExInfo does the CTA button alone become
        // the creative click target.
        if (nativePrepareInfo is ATNativePrepareExInfo) {//Some ad sources support this configuration.
            val clickViewList = ArrayList<View>()
            clickViewList.add(callToActionButton)
            nativePrepareInfo.creativeClickViewList = clickViewList
        }


    }


    /**
     * Fills the native_ad_item_vertical layout: it writes no title, description or CTA text, makes
     * the tvBtn view and the layoutBottom area clickable, and shows a static main image stretched
     * with FIT_XY, otherwise following the same media, source and logo rules as
     * bindSelfRenderView.
     */
    private fun bindSelfVerticalRenderView(context: Context, nativeAdMaterial: ATNativeMaterial,
                                           selfRenderView: View, nativePrepareInfo: ATNativePrepareInfo, width: Int, height: Int) {
        // Bottom area, clickable
        val bottomLayout = selfRenderView.findViewById<View>(R.id.layoutBottom)
        val fromView = selfRenderView.findViewById<TextView>(R.id.native_ad_from)!!
        val mainImageArea = selfRenderView.findViewById<FrameLayout>(R.id.native_ad_content_image_area)!!
        val adMark = selfRenderView.findViewById<ATNativeImageView>(R.id.native_ad_logo)!!
        val closeView = selfRenderView.findViewById<View>(R.id.native_ad_close)
        // Both this view and layoutBottom are asserted non-null further down, so the vertical
        // layout must contain tvBtn and layoutBottom or binding throws.
        val callToActionButton = selfRenderView.findViewById<View>(R.id.tvBtn)


        val clickViewList = ArrayList<View>()

        // Media view (video or image)
        var adMediaView: View?
        // Create custom creatives
        val title = nativeAdMaterial.title
        val desc = nativeAdMaterial.descriptionText
        val adIconView = nativeAdMaterial.adIconView // AdIconView
        val iconImageUrl = nativeAdMaterial.iconImageUrl // AD Icon Url
        val callToActionText = nativeAdMaterial.callToActionText // CTA
        adMediaView = nativeAdMaterial.getAdMediaView(mainImageArea) // AdMediaView
        val adChoiceIconUrl = nativeAdMaterial.adChoiceIconUrl // AdLogo Url
        val adFrom = nativeAdMaterial.adFrom // AdFrom
        val adLogoView = nativeAdMaterial.adLogoView // AdLogoView




        nativePrepareInfo.ctaView = callToActionButton // optional, However, it is used to create the clickable area of the view.
        clickViewList.add(callToActionButton!!)
        clickViewList.add(bottomLayout!!)




        val iconImage = ATNativeImageView(context)
        // The icon is registered with the SDK and made clickable, and uses the SDK view when one
        // is supplied, otherwise an image loaded from iconImageUrl.
        if (adIconView == null) {
            iconImage.setImage(iconImageUrl)
            nativePrepareInfo.iconView = iconImage // optional, However, it is used to create the clickable area of the view.
            clickViewList.add(iconImage)
        } else {
            nativePrepareInfo.setIconView(adIconView)
            clickViewList.add(adIconView)
        }


        // Same order as in bindSelfRenderView: SDK media view, then video from videoUrl, then a
        // static image.
        if (adMediaView != null) {
            adMediaView.parent?.apply {
                (this as ViewGroup).removeView(adMediaView)
            }

            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            params.gravity = Gravity.CENTER
            adMediaView.layoutParams = params
            mainImageArea.addView(adMediaView, params)
            clickViewList.add(adMediaView)
        } else {
            val videoUrl = nativeAdMaterial.videoUrl
            if (!TextUtils.isEmpty(videoUrl)) {//video view.
                adMediaView = initializePlayer(context, videoUrl)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                params.gravity = Gravity.CENTER
                adMediaView!!.layoutParams = params
                mainImageArea.addView(adMediaView, params)
                clickViewList.add(adMediaView)
            } else {
                // Main image view
                val mainImage = ATNativeImageView(context)
                mainImage.setImage(nativeAdMaterial.mainImageUrl)
                // FIT_XY stretches the image to the given width and the wrapped height, and
                // adjustViewBounds lets the height follow the image's aspect ratio.
                mainImage.scaleType = ImageView.ScaleType.FIT_XY
                mainImage.adjustViewBounds = true

                mainImage.layoutParams = FrameLayout.LayoutParams(width, height)
                // Added without explicit params, so the layoutParams set just above are used.
                mainImageArea.addView(mainImage)
                nativePrepareInfo.mainImageView = mainImage // optional, However, it is used to create the clickable area of the view.
                clickViewList.add(mainImage)
            }
        }


        fromView.text = if (TextUtils.isEmpty(adFrom)) "广告" else adFrom
        fromView.visibility = View.VISIBLE
        nativePrepareInfo.adFromView = fromView // optional, However, it is used to create the clickable area of the view.


        // The choice icon keeps its aspect ratio here through adjustViewBounds; without a URL the
        // SDK logo view goes into its container, when the layout has one.
        if (!TextUtils.isEmpty(adChoiceIconUrl)) {
            adMark.setImage(adChoiceIconUrl)
            adMark.adjustViewBounds = true
            adMark.visibility = View.VISIBLE
            nativePrepareInfo.adLogoView = adMark
        } else {
            if (adLogoView != null) {
                val native_ad_logo_container = selfRenderView.findViewById<FrameLayout>(R.id.native_ad_logo_container)
                if (native_ad_logo_container != null) {
                    native_ad_logo_container.visibility = View.VISIBLE
                    native_ad_logo_container.addView(adLogoView)
                    nativePrepareInfo.adLogoView = adLogoView // optional, However, it is used to create the clickable area of the view.
                }
            }
        }


        // Same AdChoices placement as the standard layout: getDp(40) by getDp(10) at the
        // bottom-end corner.
        val layoutParams = FrameLayout.LayoutParams(getDp(40), getDp(10))
        layoutParams.gravity = Gravity.BOTTOM or Gravity.END
        nativePrepareInfo.choiceViewLayoutParams = layoutParams // 如何自定义AdChoices按钮的布局
        nativePrepareInfo.closeView = closeView // close button




        // The creative click list below holds just the CTA view, and only when an
        // ATNativePrepareExInfo was passed in.
        nativePrepareInfo.clickViewList = clickViewList
        if (nativePrepareInfo is ATNativePrepareExInfo) {//Some ad sources support this configuration.
            val clickViewList = ArrayList<View>()
            clickViewList.add(callToActionButton)
            nativePrepareInfo.creativeClickViewList = clickViewList
        }



    }


    /**
     * Fills the native_draw_ad_item layout for both showNativeAd (renderType 1) and renderDrawAd:
     * empty title, description and CTA texts hide their views, media fills the whole area, and the
     * area is hidden when there is neither media nor an image URL.
     */
    private fun bindDrawAdSelfRenderView(nativeAdMaterial: ATNativeMaterial,
                                         selfRenderView: View, nativePrepareInfo: ATNativePrepareInfo) {
        // These lookups have no null assertion, yet most results are dereferenced directly below,
        // so the draw layout must contain every one of these ids.
        val mainImageArea = selfRenderView.findViewById<FrameLayout>(R.id.native_draw_main_image_area)
        // ICON
        val iconView = selfRenderView.findViewById<ATNativeImageView>(R.id.icon_view)
        // Title
        val title = selfRenderView.findViewById<TextView>(R.id.tv_title)
        // Description
        val description = selfRenderView.findViewById<TextView>(R.id.tv_desc)
        // Call to Action button
        val callToActionButton = selfRenderView.findViewById<Button>(R.id.button_creative)
        // Ad Logo view
        val adMark = selfRenderView.findViewById<ATNativeImageView>(R.id.native_ad_logo)
        // textView to show the ad source of the ad
        val fromView = selfRenderView.findViewById<TextView>(R.id.native_ad_from)
        val bottomLayout = selfRenderView.findViewById<ViewGroup>(R.id.bottomLayout)
        val drawAdView = selfRenderView.findViewById<ViewGroup>(R.id.native_draw_ad_view)
        // Clears the media area before anything is added, so binding the same inflated view twice
        // does not stack media.
        mainImageArea.removeAllViews()

        val clickViewList = ArrayList<View>()

        // Media view (video or image)
        var adMediaView: View?
        adMediaView = nativeAdMaterial.getAdMediaView(mainImageArea) // AdMediaView
        val adChoiceIconUrl = nativeAdMaterial.adChoiceIconUrl // AdLogo Url
        val adLogoView = nativeAdMaterial.adLogoView // AdLogoView
        val adFrom = nativeAdMaterial.adFrom // AdFrom


        if (!TextUtils.isEmpty(nativeAdMaterial.iconImageUrl)) {
            iconView.setImage(nativeAdMaterial.iconImageUrl)
        } else {
            // Clears any image left in the icon view when the ad has no icon URL.
            iconView.setImageBitmap(null)
        }

        if (!TextUtils.isEmpty(nativeAdMaterial.title)) {
            title.text = nativeAdMaterial.title
            title.visibility = View.VISIBLE
        } else {
            title.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(nativeAdMaterial.descriptionText)) {
            description.text = nativeAdMaterial.descriptionText
            description.visibility = View.VISIBLE
        } else {
            description.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(nativeAdMaterial.callToActionText)) {
            callToActionButton.text = nativeAdMaterial.callToActionText
            callToActionButton.visibility = View.VISIBLE
        } else {
            callToActionButton.visibility = View.GONE
        }

        // These four are registered as clickable even when the branches above hid them.
        clickViewList.add(title!!)
        clickViewList.add(description!!)
        clickViewList.add(callToActionButton!!)
        clickViewList.add(bottomLayout!!)

        // One MATCH_PARENT params object serves both the SDK media view and the main image, so
        // either fills the whole area.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        if (adMediaView != null) {
            // Detached first because a view with a parent cannot be added again.
            adMediaView.parent?.apply {
                (this as ViewGroup).removeView(adMediaView)
            }
            params.gravity = Gravity.CENTER
            adMediaView.layoutParams = params
            mainImageArea.addView(adMediaView, params)

        } else if (!TextUtils.isEmpty(nativeAdMaterial.mainImageUrl)) {//ImageView
            val mainImageView = ATNativeImageView(selfRenderView.context)
            mainImageView.setImage(nativeAdMaterial.mainImageUrl)
            nativePrepareInfo.mainImageView = mainImageView

            mainImageArea.addView(mainImageView, params)
            mainImageArea.visibility = View.VISIBLE

        } else {
            // Neither media nor an image URL: the area is emptied and collapsed.
            mainImageArea.removeAllViews()
            mainImageArea.visibility = View.GONE
        }



        // The source label is set only alongside a choice icon; otherwise fromView keeps whatever
        // the layout defines.
        if (!TextUtils.isEmpty(adChoiceIconUrl)) {
            adMark.setImage(adChoiceIconUrl)
            adMark.visibility = View.VISIBLE
            nativePrepareInfo.adLogoView = adMark

            fromView.text = if (TextUtils.isEmpty(adFrom)) "广告" else adFrom
            fromView.visibility = View.VISIBLE
            nativePrepareInfo.adFromView = fromView
        } else {
            if (adLogoView != null) {
                val native_ad_logo_container = selfRenderView.findViewById<FrameLayout>(R.id.native_ad_logo_container)
                if (native_ad_logo_container != null) {
                    native_ad_logo_container.visibility = View.VISIBLE
                    native_ad_logo_container.addView(adLogoView)
                    nativePrepareInfo.adLogoView = adLogoView
                }
            }
        }


        nativePrepareInfo.clickViewList = clickViewList
        // An ATNativePrepareExInfo gets an empty creative click list here.
        if (nativePrepareInfo is ATNativePrepareExInfo) {//Some ad sources support this configuration.
            val clickViewList = ArrayList<View>()
            // Views that should respond to the call-to-action click; none are set here.
            nativePrepareInfo.creativeClickViewList = clickViewList
        }

    }

    /**
     * Renders a draw native ad into [adLayout] and calls [onAdImpressed] on impression.
     */
    fun renderDrawAd(nativeAd: NativeAd, adLayout: ViewGroup,
                     mSpaceId: String, mSceneId: String,
                     onAdImpressed: (()->Unit)) {
        // Uses the parameters, which shadow the fields of the same names, so the caller's ids
        // apply rather than this helper's.
        ATNative.entryAdScenario(mSpaceId, mSceneId)
        val nativeAdView = ATNativeAdView(adLayout.context)
        nativeAdView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Clears adLayout first so it holds exactly one ad container after the call.
        adLayout.removeAllViews()
        adLayout.addView(nativeAdView)

        val nativeEventListener: ATNativeEventListener = object : ATNativeEventListener {
            override fun onAdImpressed(view: ATNativeAdView?, atAdInfo: ATAdInfo) {
                ALog.dToFile(TAG, "topon native draw ad onAdImpressed:$atAdInfo")
                // Impression is the only event passed on to the caller; clicks, video events and
                // close only log.
                onAdImpressed.invoke()
            }

            override fun onAdClicked(view: ATNativeAdView, atAdInfo: ATAdInfo) {
                ALog.dToFile(TAG, "topon native draw ad onAdClicked:$atAdInfo")
            }

            override fun onAdVideoStart(view: ATNativeAdView) {
                ALog.dToFile(TAG, "topon native draw ad onAdVideoStart")
            }

            override fun onAdVideoEnd(view: ATNativeAdView) {
                ALog.dToFile(TAG, "topon native draw ad onAdVideoEnd")
            }

            override fun onAdVideoProgress(view: ATNativeAdView, progress: Int) {
                ALog.dToFile(TAG, "topon native draw ad onAdVideoProgress:$progress")
            }
        }
        nativeAd.setNativeEventListener(nativeEventListener)
        nativeAd.setDislikeCallbackListener(object : ATNativeDislikeListener {
            override fun onAdCloseButtonClick(view: ATNativeAdView, atAdInfo: ATAdInfo) {
                ALog.dToFile(TAG, "topon native draw ad onAdCloseButtonClick")
            }
        })


        // fill Ad
        var nativePrepareInfo = ATNativePrepareInfo()
        // Same rendering pattern as showNativeAd: express ads draw themselves, self-render ads get
        // the draw layout bound through bindDrawAdSelfRenderView.
        if (nativeAd.isNativeExpress) {//Native Express
            nativeAd.renderAdContainer(nativeAdView, null)
        } else {//Self Rendering
            nativePrepareInfo = ATNativePrepareInfo()
            val selfRenderView = LayoutInflater.from(adLayout.context).inflate(R.layout.native_draw_ad_item, null)
            val nativeAdMaterial = nativeAd.getAdMaterial()

            bindDrawAdSelfRenderView(nativeAdMaterial, selfRenderView, nativePrepareInfo)

            nativeAd.renderAdContainer(nativeAdView, selfRenderView)
        }

        // Runs after renderAdContainer so the SDK sees the bound views; express ads pass the empty
        // default info.
        nativeAd.prepare(nativeAdView, nativePrepareInfo)

    }

    /**
     * Builds a VideoView for the URL and calls start before returning it; the view is not yet
     * attached, and callers add it to mainImageArea with their own layout params.
     */
    private fun initializePlayer(context: Context, url: String): View {
        val videoView = VideoView(context)

        videoView.setVideoURI(Uri.parse(url))
        videoView.setOnPreparedListener {
        }
        videoView.start()

        return videoView
    }

    /**
     * Calls releaseTopOn, whose body is empty.
     */
    fun destroy() {
        releaseTopOn()
    }
}
