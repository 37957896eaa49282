// Stand-in for AgentWeb (com.just.agentweb): a small working replacement over a real WebView, written from the app's callers.
package com.just.agentweb

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A WebView put into a parent view with a progress bar and an error view, its settings,
 * clients, JavaScript objects and lifecycle. Built with [with] ... [AgentBuilder.createAgentWeb],
 * then [ready] and [go].
 */
class AgentWeb private constructor(private val builder: AgentBuilder) {

    enum class SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private val activity = builder.activity
    private val frame: ViewGroup
    private val indicator: ProgressBar?
    private var errorView: View? = null
    private var mainFrameFailed = false

    val webCreator: WebCreator
    val urlLoader: UrlLoader
    val jsInterfaceHolder: JsInterfaceHolder
    val jsAccessEntrace: JsAccessEntrace
    val webLifeCycle: WebLifeCycle

    init {
        val webLayout = builder.webLayout
        val webView = webLayout?.getWebView() ?: WebView(activity)
        frame = webLayout?.getLayout() ?: FrameLayout(activity).apply {
            addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        indicator = if (builder.indicatorHeightDp > 0) {
            ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).apply {
                max = 100
                progressDrawable?.setColorFilter(builder.indicatorColor, PorterDuff.Mode.SRC_IN)
                visibility = View.GONE
                val height = (builder.indicatorHeightDp * activity.resources.displayMetrics.density).toInt()
                frame.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP))
            }
        } else null
        builder.parent?.addView(frame, builder.parentParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        setUp(webView)
        webCreator = WebCreator(webView, frame)
        urlLoader = UrlLoader(webView)
        jsInterfaceHolder = JsInterfaceHolder(webView, builder.securityType)
        jsAccessEntrace = JsAccessEntrace(webView)
        webLifeCycle = WebLifeCycle(webView)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUp(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            textZoom = 100
            setSupportZoom(false)
            allowFileAccess = builder.securityType != SecurityType.STRICT_CHECK
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        val viewClient = builder.webViewClient ?: WebViewClient()
        viewClient.agentWeb = this
        webView.webViewClient = viewClient
        val chromeClient = builder.webChromeClient ?: WebChromeClient()
        chromeClient.agentWeb = this
        webView.webChromeClient = chromeClient
    }

    /**
     * ready() does nothing here, since init has already applied the WebView's settings and
     * clients; in the library, createAgentWeb gives an intermediate object whose ready() applies
     * them.
     */
    fun ready(): AgentWeb = this

    fun go(url: String?): AgentWeb {
        if (!url.isNullOrEmpty()) urlLoader.loadUrl(url)
        return this
    }

    /** The back key goes back in the page history while there is one. */
    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean =
        if (keyCode == KeyEvent.KEYCODE_BACK) back() else false

    fun back(): Boolean {
        val webView = webCreator.webView
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    /** True when [url] is not for the WebView (another app's scheme) and was handled here. */
    internal fun interceptUrl(url: String?): Boolean {
        if (url == null || !builder.interceptUnknownUrl) return false
        val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
        if (scheme in WEB_SCHEMES) return false
        // ASK opens the other app at once here, just as DERECT does, while the library's ASK first
        // asks the user in a dialog.
        if (builder.openOtherPageWays != DefaultWebClient.OpenOtherPageWays.DISALLOW) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                Log.w(TAG, "no app for $url")
            }
        }
        return true
    }

    internal fun onProgress(progress: Int) {
        indicator ?: return
        indicator.progress = progress
        indicator.visibility = if (progress in 0 until 100) View.VISIBLE else View.GONE
    }

    internal fun onPageStarted() {
        mainFrameFailed = false
    }

    internal fun onPageFinished() {
        if (!mainFrameFailed) errorView?.visibility = View.GONE
    }

    internal fun onMainFrameError() {
        mainFrameFailed = true
        val view = errorView ?: createErrorView().also {
            errorView = it
            frame.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        view.visibility = View.VISIBLE
        view.bringToFront()
    }

    private fun createErrorView(): View {
        val view = if (builder.errorLayout != 0) {
            LayoutInflater.from(activity).inflate(builder.errorLayout, frame, false)
        } else {
            TextView(activity).apply {
                text = "网页加载失败，点击重试"
                gravity = Gravity.CENTER
                setBackgroundColor(Color.WHITE)
            }
        }
        val retry = if (builder.errorClickId != -1) view.findViewById(builder.errorClickId) ?: view else view
        retry.setOnClickListener {
            view.visibility = View.GONE
            webCreator.webView.reload()
        }
        return view
    }

    /** Collects the settings; [createAgentWeb] builds the web view into the parent. */
    class AgentBuilder internal constructor(internal val activity: Activity) {
        internal var parent: ViewGroup? = null
        internal var parentParams: ViewGroup.LayoutParams? = null
        internal var indicatorColor = DEFAULT_INDICATOR_COLOR
        internal var indicatorHeightDp = 0
        internal var webChromeClient: WebChromeClient? = null
        internal var webViewClient: WebViewClient? = null
        internal var errorLayout = 0
        internal var errorClickId = -1
        internal var securityType = SecurityType.DEFAULT_CHECK
        internal var webLayout: IWebLayout? = null
        internal var openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK
        internal var interceptUnknownUrl = false

        fun setAgentWebParent(parent: ViewGroup, params: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            parentParams = params
        }

        /** A progress bar of [color] (-1: the default colour), [heightDp] high. */
        @JvmOverloads
        fun useDefaultIndicator(color: Int = -1, heightDp: Int = 2) = apply {
            indicatorColor = if (color == -1) DEFAULT_INDICATOR_COLOR else color
            indicatorHeightDp = heightDp
        }

        fun setWebChromeClient(client: WebChromeClient?) = apply { webChromeClient = client }

        fun setWebViewClient(client: WebViewClient?) = apply { webViewClient = client }

        /** The view shown when the page fails; a click on [clickViewId] (-1: anywhere) reloads. */
        fun setMainFrameErrorView(layoutRes: Int, clickViewId: Int) = apply {
            errorLayout = layoutRes
            errorClickId = clickViewId
        }

        fun setSecurityType(type: SecurityType) = apply { securityType = type }

        fun setWebLayout(layout: IWebLayout?) = apply { webLayout = layout }

        fun setOpenOtherPageWays(ways: DefaultWebClient.OpenOtherPageWays) = apply { openOtherPageWays = ways }

        /** Links with other apps' schemes are not loaded in the page (they open the app instead). */
        fun interceptUnkownUrl() = apply { interceptUnknownUrl = true }

        fun createAgentWeb(): AgentWeb = AgentWeb(this)
    }

    companion object {
        private const val TAG = "AgentWeb"
        private const val DEFAULT_INDICATOR_COLOR = 0xFF2483D9.toInt()
        private val WEB_SCHEMES = setOf("http", "https", "file", "about", "javascript", "data", "blob")

        @JvmStatic
        fun with(activity: Activity): AgentBuilder = AgentBuilder(activity)
    }
}

/** The WebView and the frame it sits in. */
class WebCreator internal constructor(val webView: WebView, val webParentLayout: ViewGroup)

/** Loads pages in the WebView. */
class UrlLoader internal constructor(private val webView: WebView) {
    fun loadUrl(url: String?) {
        if (url != null) onMain { webView.loadUrl(url) }
    }

    fun reload() = onMain { webView.reload() }
}

/** JavaScript objects of the page (`window.<name>`). */
class JsInterfaceHolder internal constructor(
    private val webView: WebView,
    private val securityType: AgentWeb.SecurityType
) {
    /** Adds [obj] as `window.[name]`; with STRICT_CHECK only objects with @JavascriptInterface methods. */
    @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
    fun addJavaObject(name: String, obj: Any): JsInterfaceHolder {
        val annotated = obj.javaClass.methods.any { it.isAnnotationPresent(JavascriptInterface::class.java) }
        if (securityType == AgentWeb.SecurityType.STRICT_CHECK && !annotated) {
            Log.w("AgentWeb", "$name has no @JavascriptInterface method: not added")
            return this
        }
        webView.addJavascriptInterface(obj, name)
        return this
    }
}

/** Calls the page's JavaScript functions. */
class JsAccessEntrace internal constructor(private val webView: WebView) {
    /** Calls `window.[method](params...)` with the params as strings. */
    fun quickCallJs(method: String, vararg params: String?) {
        val args = params.joinToString(",") { p -> if (p == null) "null" else "'" + escape(p) + "'" }
        onMain { webView.evaluateJavascript("$method($args)", null) }
    }

    private fun escape(s: String) = s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
}

/** Passes the screen's pause, resume and destroy to the WebView. */
class WebLifeCycle internal constructor(private val webView: WebView) {
    fun onPause() = webView.onPause()

    fun onResume() = webView.onResume()

    fun onDestroy() {
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }
}

private val mainHandler = Handler(Looper.getMainLooper())

private fun onMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}
