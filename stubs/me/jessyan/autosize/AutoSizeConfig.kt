// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize): a small working replacement written from the app's callers.
package me.jessyan.autosize

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.os.Bundle

/**
 * Scales every activity to the design size: its density becomes screen width (or height) in
 * pixels / design width (or height) in dp, so `dp` sizes from the design fill the same share of
 * any screen. Activities named to [getExternalAdaptManager] keep the system density.
 */
class AutoSizeConfig private constructor() {

    private var baseOnWidth = true
    private var designWidthInDp = 0
    private var designHeightInDp = 0
    private var listener: onAdaptListener? = null
    private val externalAdaptManager = ExternalAdaptManager()
    private var application: Application? = null

    fun setBaseOnWidth(baseOnWidth: Boolean): AutoSizeConfig = apply { this.baseOnWidth = baseOnWidth }

    fun isBaseOnWidth(): Boolean = baseOnWidth

    fun setDesignWidthInDp(dp: Int): AutoSizeConfig = apply { designWidthInDp = dp }

    fun setDesignHeightInDp(dp: Int): AutoSizeConfig = apply { designHeightInDp = dp }

    fun setOnAdaptListener(listener: onAdaptListener?): AutoSizeConfig = apply { this.listener = listener }

    fun getExternalAdaptManager(): ExternalAdaptManager = externalAdaptManager

    /** Sets the density of [activity] (and of the application) for the design size. */
    fun adapt(activity: Activity) {
        val design = if (baseOnWidth) designWidthInDp else designHeightInDp
        if (design <= 0) return
        listener?.onAdaptBefore(activity, activity)
        val system = Resources.getSystem().displayMetrics
        val density: Float
        val scaledDensity: Float
        if (externalAdaptManager.isCancelAdapt(activity.javaClass)) {
            density = system.density
            @Suppress("DEPRECATION")
            scaledDensity = system.scaledDensity
        } else {
            density = (if (baseOnWidth) system.widthPixels else system.heightPixels).toFloat() / design
            @Suppress("DEPRECATION")
            scaledDensity = density * (system.scaledDensity / system.density)
        }
        for (metrics in listOfNotNull(activity.resources.displayMetrics, application?.resources?.displayMetrics)) {
            metrics.density = density
            @Suppress("DEPRECATION")
            metrics.scaledDensity = scaledDensity
            metrics.densityDpi = (density * 160).toInt()
        }
        listener?.onAdaptAfter(activity, activity)
    }

    private fun attach(app: Application) {
        application = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) = adapt(activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = adapt(activity)
            override fun onActivityStarted(activity: Activity) = adapt(activity)
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        private var instance: AutoSizeConfig? = null

        /** The configuration; the first call starts watching the application's activities. */
        @JvmStatic
        @Synchronized
        fun getInstance(): AutoSizeConfig = instance ?: AutoSizeConfig().also { config ->
            instance = config
            currentApplication()?.let { config.attach(it) }
        }

        private fun currentApplication(): Application? = runCatching {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        }.getOrNull()
    }
}
