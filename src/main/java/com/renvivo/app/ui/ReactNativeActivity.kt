package com.renvivo.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.facebook.react.ReactDelegate
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.renvivo.base.ext.lifecycle.KtxActivityManger

/** A React Native screen on its own, opened by rn:// links: the route names the module and its props. */
class ReactNativeActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler {
    private var react: ReactDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val (module, props) = parseReactRoute(intent.getStringExtra(KEY_ROUTE).orEmpty())
        val delegate = ReactDelegate(this, reactNativeHost(this), module, props)
        react = delegate
        delegate.loadApp()
        setContentView(delegate.reactRootView)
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
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (react?.onBackPressed() != true) invokeDefaultOnBackPressed()
    }

    @Suppress("DEPRECATION")
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        react?.onActivityResult(requestCode, resultCode, data, true)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, route: String) {
            // JumpUtils.jump(path) passes no context: the current screen (or the app) opens it.
            val from = context ?: KtxActivityManger.currentActivity ?: Utils.getApp()
            val intent = Intent(from, ReactNativeActivity::class.java).putExtra(KEY_ROUTE, route)
            if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            from.startActivity(intent)
        }
    }
}
