/*
 * Hosts a React Native app either as a whole activity or as a fragment, both built by the same
 * reactDelegate helper from a path string. parseReactPath splits the path at the first '?' into a
 * module name and string props taken from the query. The delegate is created and loaded at once,
 * then fed the host's resume, pause and destroy events. start adds NEW_TASK when it must launch
 * from a non-activity context, and getReactFragment passes the path in the fragment's arguments.
 */
package com.renvivo.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.facebook.react.ReactApplication
import com.facebook.react.ReactDelegate
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler

/**
 * The same key is used for the activity's extra and the fragment's argument.
 */
private const val EXTRA_PATH = "path"

/** Module name and initial props of a React Native link, e.g. "BabyTaskStack?initialRoute=TeacherIndexScreen". */
internal fun parseReactPath(path: String): Pair<String, Bundle> {
    val props = Bundle()
    // With no '?' the query is empty and no props are set. For example,
    // "BabyTaskStack?initialRoute=TeacherIndexScreen" gives the query
    // "initialRoute=TeacherIndexScreen".
    val query = path.substringAfter('?', "")
    if (query.isNotEmpty()) {
        // The query is placed behind a throwaway hierarchical URI so Uri can parse and decode it.
        // Each value is stored as a string, and a name given twice keeps only its first value.
        val uri = Uri.parse("rn://x?$query")
        uri.queryParameterNames.forEach { props.putString(it, uri.getQueryParameter(it)) }
    }
    // The example path gives module BabyTaskStack with props {initialRoute=TeacherIndexScreen}.
    // With no '?' the whole path becomes the module name.
    return path.substringBefore('?') to props
}

private fun Activity.reactDelegate(path: String?): ReactDelegate {
    // A null path becomes empty, which gives an empty module name.
    val (module, props) = parseReactPath(path.orEmpty())
    // The cast throws unless the application implements ReactApplication.
    return ReactDelegate(this, (application as ReactApplication).getReactNativeHost(), module, props)
        .apply { loadApp() }
}

/** A React Native stack as a page of its own; back presses and activity results go to React. */
class ReactNativeActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler {

    lateinit var react: ReactDelegate
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so every lifecycle method below can use the lateinit.
        react = reactDelegate(intent.getStringExtra(EXTRA_PATH))
        setContentView(react.reactRootView)
    }

    override fun onResume() {
        super.onResume()
        react.onHostResume()
    }

    override fun onPause() {
        super.onPause()
        react.onHostPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        react.onHostDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // ReactDelegate.onBackPressed answers false when React cannot take the press. Otherwise
        // React decides, and it may call invokeDefaultOnBackPressed back through
        // DefaultHardwareBackBtnHandler.
        if (!react.onBackPressed()) invokeDefaultOnBackPressed()
    }

    @Suppress("DEPRECATION")
    override fun invokeDefaultOnBackPressed() {
        // Calls the activity's own back handling directly, skipping the override above so the
        // press does not loop back into React.
        super.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        react.onActivityResult(requestCode, resultCode, data, true)
    }

    companion object {
        /** Opens the stack named by [path] (the part of an rn:// link after the scheme). */
        @JvmStatic
        fun start(context: Context?, path: String) {
            // With no context given, it falls back to the top activity and then to the
            // application.
            val from = context ?: ActivityUtils.getTopActivity() ?: Utils.getApp()
            val intent = Intent(from, ReactNativeActivity::class.java).putExtra(EXTRA_PATH, path)
            // A non-activity context has no task, so NEW_TASK is needed to start an activity from
            // it.
            if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            from.startActivity(intent)
        }
    }
}

/** A React Native stack as a tab; its host activity hands it the back presses. */
class ReactNativeFragment : Fragment() {

    /**
     * Null outside the fragment's view lifetime.
     */
    var react: ReactDelegate? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new delegate is made for each view creation, using the argument path and the host
        // activity.
        react = requireActivity().reactDelegate(arguments?.getString(EXTRA_PATH))
        return react?.reactRootView
    }

    override fun onResume() {
        super.onResume()
        react?.onHostResume()
    }

    override fun onPause() {
        super.onPause()
        react?.onHostPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        react?.onHostDestroy()
        // Cleared so a recreated view builds a fresh delegate and the destroyed one is not used
        // again.
        react = null
    }
}

/**
 * The path travels in the arguments so it survives the fragment being recreated.
 */
fun getReactFragment(path: String): ReactNativeFragment =
    ReactNativeFragment().apply { arguments = bundleOf(EXTRA_PATH to path) }
