/*
 * Base of the HuiChuan ad types. loadAd fetches an ad for the slot from the ad service on a
 * main-thread coroutine and parses it with Gson. The subclass's onLoaded callback gets the result,
 * and subclasses report outcomes to the AdListener through the loadAd and showAd helpers. While an
 * ad shows, the class can watch the accelerometer for shakes, open the landing page and play the
 * ad's video on a TextureView. cancelRequest ends the request, the sensor listener and the player
 * together, and the dialog and activity call it when they close.
 */
package com.renvivo.app.app.ad.huichuan.ad

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.gson.Gson
import com.renvivo.app.app.ad.huichuan.HuiChuan
import com.renvivo.app.app.ad.huichuan.interfaces.AdListener
import com.renvivo.app.app.ad.huichuan.model.Ad
import com.renvivo.app.app.ad.huichuan.model.ClickElement
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.log.ALog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlin.math.sqrt

/**
 * 汇川广告基类：向广告服务请求广告、上报加载与展示结果、摇一摇、点击跳转落地页、视频播放
 */
abstract class BaseAd(
    val context: Context,
    val slotId: String,
    val shakeEnable: Boolean,
    private val shakeSensitivity: Int,
    private val listener: AdListener
) {

    fun interface OnShakeListener {
        fun onShake()
    }

    /** Video sizes known before playback starts. */
    class VideoInfo(val isVertical: Boolean, val aspectRatioStr: String?)

    /**
     * Set only by a successful loadAd; null before that, and a later failed load leaves it
     * unchanged.
     */
    var adResponse: Ad? = null
        private set

    /**
     * Set only by loadAdSuccess, which subclasses call; loadAd itself never sets it.
     */
    var isLoaded = false
        private set

    var shakeListener: OnShakeListener? = null

    /**
     * Created on first access, so an ad that never touches it never builds the FrameLayout.
     */
    val adLayout: ViewGroup by lazy { FrameLayout(context) }

    /**
     * Starts muted; setVideoMute keeps it current even before a player exists, and onPrepared
     * applies it.
     */
    var isMute = true
        private set

    /**
     * Main dispatcher, so onLoaded and the listener calls from loadAd run on the main thread;
     * SupervisorJob keeps one failed child from cancelling the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var requestJob: Job? = null
    private var sensorListener: SensorEventListener? = null
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Asks the ad server for an ad of this slot; onLoaded gets it on the main thread. A failed or
     * timed-out request reaches the listener's onAdLoadFailed.
     */
    protected fun loadAd(width: Int?, height: Int?, timeout: Long, onLoaded: (Ad) -> Unit) {
        // Only the newest request may deliver: any older one is cancelled, and its cancellation is
        // rethrown below rather than reported as a failure.
        requestJob?.cancel()
        requestJob = scope.launch {
            val ad = try {
                // timeout is in milliseconds; once it passes, the request is abandoned and
                // ERROR_TIMEOUT is reported.
                withTimeout(timeout) {
                    Gson().fromJson(apiService.getHuiChuanAd(slotId, width, height), Ad::class.java)
                }
            } catch (e: TimeoutCancellationException) {
                loadAdFailed(ERROR_TIMEOUT, "request timeout")
                return@launch
            } catch (e: Exception) {
                // A cancel from a newer loadAd or from cancelRequest ends the job quietly, without
                // calling onAdLoadFailed.
                if (e is kotlinx.coroutines.CancellationException) throw e
                loadAdFailed(ERROR_REQUEST, e.message ?: "request fail")
                return@launch
            }
            // A null parse result is reported as no ad.
            if (ad == null) {
                loadAdFailed(ERROR_REQUEST, "no ad")
                return@launch
            }
            // adResponse is set before onLoaded runs, so the subclass and jumpToLandingPage both
            // see the new ad.
            adResponse = ad
            onLoaded(ad)
        }
    }

    /**
     * Marks the ad loaded and logs it; it does not call the listener.
     */
    protected fun loadAdSuccess() {
        isLoaded = true
        ALog.dToFile(HuiChuan.TAG, "loadAdSuccess slotId: $slotId")
    }

    /**
     * Every load failure path ends here, so each one is logged to file and passed to the listener
     * with its code.
     */
    private fun loadAdFailed(code: Int, msg: String) {
        ALog.eToFile(HuiChuan.TAG, "loadAdFailed slotId: $slotId, code: $code, msg: $msg")
        listener.onAdLoadFailed(code, msg)
    }

    protected fun loadAdFailedByImg() = loadAdFailed(ERROR_IMAGE, "image load fail")

    protected fun loadAdFailedByStyle(style: String?) = loadAdFailed(ERROR_STYLE, "unsupported style: $style")

    /**
     * Logs and calls listener.onAdShow; subclasses decide when the ad counts as shown.
     */
    protected fun showAdSuccess() {
        ALog.dToFile(HuiChuan.TAG, "showAdSuccess slotId: $slotId")
        listener.onAdShow()
    }

    /**
     * Shared by the three showAdFailed helpers below, each of which passes its own code.
     */
    protected fun showAdFailed(code: Int, msg: String) {
        ALog.eToFile(HuiChuan.TAG, "showAdFailed slotId: $slotId, code: $code, msg: $msg")
        listener.onAdShowFailed(code, msg)
    }

    protected fun showAdFailedByStyle(style: String?) = showAdFailed(ERROR_STYLE, "unsupported style: $style")

    /**
     * ERROR_PARAMS covers a show attempt made before a load has produced an ad.
     */
    protected fun showAdFailedByParams() = showAdFailed(ERROR_PARAMS, "ad is not loaded")

    protected fun showAdFailedByImg() = showAdFailed(ERROR_IMAGE, "image load fail")

    /** A shake jumps to the landing page unless a subclass handles it. */
    open fun onShake() {
        jumpToLandingPage(true, ClickElement.SHAKE)
    }

    /** Listens to the accelerometer while the ad shows, when the ad allows shaking. */
    fun setOnShakeListener() {
        // The second check prevents a second registration, which would deliver each shake twice.
        if (!shakeEnable || sensorListener != null) return
        // Without a sensor service or an accelerometer, shaking stays off and nothing is reported.
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        // shakeSensitivity is used directly as the threshold in m/s² beyond gravity; a zero or
        // negative value means 12.
        val threshold = if (shakeSensitivity > 0) shakeSensitivity.toFloat() else DEFAULT_SHAKE_THRESHOLD
        // The listener below captures this value to keep shakes at least 1000 ms apart.
        var lastShake = 0L
        val l = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val (x, y, z) = event.values
                // Magnitude of acceleration minus gravity. For example, values (20, 10, 9.81) give
                // sqrt(596.2) ≈ 24.4, minus 9.81 ≈ 14.6, which is above the default 12 and counts
                // as a shake; a phone at rest gives about 0.
                val force = sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH
                val now = System.currentTimeMillis()
                if (force > threshold && now - lastShake > 1000) {
                    lastShake = now
                    // onShake is open, so a subclass's override runs here, on the main thread.
                    HuiChuan.postOnMainThread({ onShake() })
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        sensorManager.registerListener(l, sensor, SensorManager.SENSOR_DELAY_UI)
        // Stored so the guard above and removeShakeListener can find it.
        sensorListener = l
    }

    /**
     * Called from cancelRequest; does nothing when no listener is registered.
     */
    private fun removeShakeListener() {
        val l = sensorListener ?: return
        (context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.unregisterListener(l)
        sensorListener = null
    }

    fun startShakeAnimation(imageView: ImageView) {
        // Swings ±15° around the view's centre, 300 ms each way, reversing until the view's
        // animation is cleared.
        imageView.startAnimation(RotateAnimation(-15f, 15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 300
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })
    }

    /**
     * Every view passed gets the same handler, so one click area can span several views.
     */
    fun setClickAreaListener(vararg views: View, onClick: (View) -> Unit) {
        views.forEach { it.setOnClickListener(onClick) }
    }

    /** Reports the click and opens the ad's landing page as the app opens any link (a web URL in its web page). */
    fun jumpToLandingPage(isShake: Boolean, element: ClickElement) {
        ALog.dToFile(HuiChuan.TAG, "jumpToLandingPage isShake: $isShake, element: $element")
        // The click is reported before the URL check, so it counts even when the ad has no landing
        // URL.
        listener.onAdClicked()
        val url = adResponse?.adContent?.landingUrl
        if (!url.isNullOrEmpty()) JumpUtils.jump(context, url)
    }

    /**
     * Plays the ad's video on the TextureView once its surface exists: onStart when it is
     * prepared (started already when autoPlay), onEnd when it completes.
     */
    fun initTextureView(
        textureView: TextureView, ad: Ad, autoPlay: Boolean, mute: Boolean,
        onStart: () -> Unit, onEnd: () -> Unit
    ): VideoInfo {
        // Stored first, so the onPrepared callback, which reads isMute, applies this value unless
        // setVideoMute changes it in the meantime.
        isMute = mute
        val content = ad.adContent
        // The player is built only once the surface exists; the VideoInfo below is returned at
        // once, before any of this runs.
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                val url = content.video
                // An ad without a video URL leaves the TextureView empty and never calls onStart
                // or onEnd.
                if (url.isNullOrEmpty()) return
                // Locals hold the player and surface as they are made, because mediaPlayer is
                // assigned only after apply finishes; if a step inside throws, the catch can still
                // release them.
                var player: MediaPlayer? = null
                var videoSurface: Surface? = null
                try {
                    mediaPlayer = MediaPlayer().also { player = it }.apply {
                        setSurface(Surface(surface).also { videoSurface = it })
                        setDataSource(context, Uri.parse(url))
                        setOnPreparedListener {
                            // Mute is applied here rather than at creation, so a setVideoMute call
                            // made during preparation takes effect; onStart runs whether or not
                            // autoPlay started the video.
                            setVideoMute(isMute)
                            if (autoPlay) it.start()
                            onStart()
                        }
                        setOnCompletionListener { onEnd() }
                        // Asynchronous, so the surface callback does not block while the remote
                        // video loads.
                        prepareAsync()
                    }
                } catch (e: Exception) {
                    player?.release()
                    videoSurface?.release()
                    ALog.eToFile(HuiChuan.TAG, "video init fail: $url", e)
                }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // The player is released first; returning true lets the TextureView release the
                // SurfaceTexture itself.
                releaseVideo()
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
        // For example, 720 wide by 1280 high gives "720:1280" and vertical; if either size is 0,
        // the ratio is null and orientation falls back to whether adStyle is video_vertical.
        val ratio = if (content.videoWidth > 0 && content.videoHeight > 0) "${content.videoWidth}:${content.videoHeight}" else null
        val isVertical = if (ratio != null) content.videoHeight > content.videoWidth else ad.isVideoVertical
        return VideoInfo(isVertical, ratio)
    }

    /** The ad's auto-play rule: 2 plays on any network, 1 on Wi-Fi only. */
    fun videoFlush(): Int = adResponse?.adContent?.videoFlush ?: 1

    fun startVideo() {
        // Does nothing without a player or while it is already playing, so repeated calls do not
        // restart it.
        mediaPlayer?.takeUnless { it.isPlaying }?.start()
    }

    fun setVideoMute(mute: Boolean) {
        // Recorded even when there is no player yet, so onPrepared can apply it later.
        isMute = mute
        val volume = if (mute) 0f else 1f
        mediaPlayer?.setVolume(volume, volume)
    }

    private fun releaseVideo() {
        // Clearing the field stops startVideo and setVideoMute from reaching a released player.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /** Stops the request, the shake listener and the video. */
    open fun cancelRequest() {
        // Open, so subclasses can add their own cleanup; each step skips a resource that is
        // absent, so a second call changes nothing.
        requestJob?.cancel()
        requestJob = null
        removeShakeListener()
        releaseVideo()
    }

    companion object {
        /**
         * Codes passed, together with a message, to onAdLoadFailed and onAdShowFailed.
         */
        const val ERROR_REQUEST = 101
        const val ERROR_TIMEOUT = 102
        const val ERROR_STYLE = 103
        const val ERROR_IMAGE = 104
        const val ERROR_PARAMS = 106
        /**
         * In m/s² beyond gravity; used when shakeSensitivity is not positive.
         */
        private const val DEFAULT_SHAKE_THRESHOLD = 12f
    }
}
