package com.renvivo.base.network.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.renvivo.base.callback.livedata.event.EventLiveData

/**
 * Follows the device's default network (started by BaseApp) and posts a [NetState] to
 * [mNetworkStateCallback] each time it goes from connected to not connected or back.
 */
class NetworkStateManager private constructor() {

    val mNetworkStateCallback = EventLiveData<NetState>()

    @Volatile
    private var connected: Boolean? = null

    /** True unless the last known state is "no network". */
    val isConnected: Boolean
        get() = connected != false

    internal fun register(context: Context) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        connected = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        try {
            manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = update(true)

                override fun onLost(network: Network) = update(false)
            })
        } catch (e: SecurityException) {
            // Without ACCESS_NETWORK_STATE no change is heard; the network is taken as connected.
            connected = null
        }
    }

    private fun update(isConnected: Boolean) {
        if (connected == isConnected) return
        connected = isConnected
        mNetworkStateCallback.postValue(NetState(isConnected))
    }

    companion object {
        private val single = NetworkStateManager()

        @JvmStatic
        fun getInstance(): NetworkStateManager = single
    }
}
