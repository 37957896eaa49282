package com.renvivo.base.network.manager

/** A network state change: [isSuccess] is true when the device has a usable network. */
data class NetState(val isSuccess: Boolean = true)
