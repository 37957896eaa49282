// Stand-in for LatLng (com.amap.api.maps.model, AMap): a map coordinate, as the app's bus beans use it.
package com.amap.api.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
