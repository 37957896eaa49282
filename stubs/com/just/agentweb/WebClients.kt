// Stand-in for AgentWeb's WebViewClient, WebChromeClient, DefaultWebClient, PermissionInterceptor and IWebLayout (com.just.agentweb).
package com.just.agentweb

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * The page client of an [AgentWeb]: opens other apps' links, shows the error view when the
 * main page fails. Subclasses override its callbacks and call super.
 */
open class WebViewClient : android.webkit.WebViewClient() {
    internal var agentWeb: AgentWeb? = null

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        agentWeb?.interceptUrl(request?.url?.toString()) ?: false

    @Deprecated("Deprecated in Android")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        agentWeb?.interceptUrl(url) ?: false

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        agentWeb?.onPageStarted()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        agentWeb?.onPageFinished()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) agentWeb?.onMainFrameError()
    }
}

/** The browser-chrome client of an [AgentWeb]: drives its progress bar. */
open class WebChromeClient : android.webkit.WebChromeClient() {
    internal var agentWeb: AgentWeb? = null

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        agentWeb?.onProgress(newProgress)
    }
}

/** How links to other apps (non-web schemes) are handled. */
class DefaultWebClient private constructor() {
    enum class OpenOtherPageWays {
        /** Open the other app right away. */
        DERECT,
        /** Treated as [DERECT] here. */
        ASK,
        /** Do not open it. */
        DISALLOW
    }
}

/** Asked before a page gets a device permission; true refuses it. */
fun interface PermissionInterceptor {
    fun intercept(url: String?, permissions: Array<String>, action: String?): Boolean
}

/** A custom frame for the WebView. */
interface IWebLayout {
    fun getLayout(): ViewGroup

    fun getWebView(): WebView
}
