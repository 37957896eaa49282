package com.renvivo.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.renvivo.base.ext.lifecycle.AppLifecycleTracker
import com.renvivo.base.network.manager.NetworkStateManager

/**
 * The base Application: it keeps an app-wide ViewModelStore for view models shared by every
 * screen, and on create starts the activity tracking (KtxActivityManger, KtxAppLifeObserver) and
 * the network-state observer (NetworkStateManager).
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    override val viewModelStore: ViewModelStore
        get() = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        appContext = this
        registerActivityLifecycleCallbacks(AppLifecycleTracker)
        NetworkStateManager.getInstance().register(this)
    }

    /** A provider over the app-wide store: its view models live as long as the process. */
    fun getAppViewModelProvider(): ViewModelProvider =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
}
