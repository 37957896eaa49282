package com.renvivo.app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.facebook.react.ReactApplication
import com.facebook.react.ReactDelegate
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage

/** A React Native screen inside a host activity, named by a route such as "DiscoverStack?initialRoute=IndexScreen". */
class ReactNativeFragment : Fragment() {
    var react: ReactDelegate? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        val (module, props) = parseReactRoute(requireArguments().getString(KEY_ROUTE).orEmpty())
        val delegate = ReactDelegate(activity, reactNativeHost(activity), module, props)
        react = delegate
        delegate.loadApp()
        return delegate.reactRootView!!
    }

    override fun onResume() {
        super.onResume()
        react?.onHostResume()
    }

    override fun onPause() {
        super.onPause()
        react?.onHostPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        react?.onHostDestroy()
        react = null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        react?.onActivityResult(requestCode, resultCode, data, true)
    }
}

internal const val KEY_ROUTE = "route"

fun getReactFragment(route: String): ReactNativeFragment =
    ReactNativeFragment().apply { arguments = bundleOf(KEY_ROUTE to route) }

/** "NoticeStack?initialRoute=NoticeDetailScreen&noticeId=3" → ("NoticeStack", {initialRoute, noticeId}). */
internal fun parseReactRoute(route: String): Pair<String, Bundle> {
    val props = Bundle()
    route.substringAfter('?', "").split('&').filter { it.isNotEmpty() }.forEach {
        props.putString(Uri.decode(it.substringBefore('=')), Uri.decode(it.substringAfter('=', "")))
    }
    return route.substringBefore('?') to props
}

private var plainHost: ReactNativeHost? = null

/** The application's React host; an application that hosts none gets a host with no packages. */
internal fun reactNativeHost(activity: Activity): ReactNativeHost =
    (activity.application as? ReactApplication)?.getReactNativeHost() ?: plainHost
        ?: object : ReactNativeHost(activity.application) {
            override fun getUseDeveloperSupport() = false
            override fun getPackages() = emptyList<ReactPackage>()
        }.also { plainHost = it }
