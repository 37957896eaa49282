package com.renvivo.app.data.model.bean.bus

import android.os.Parcelable
import com.amap.api.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

// The school bus answers. Positions come as latitude/longitude and are read as AMap LatLngs.

/** A bus route and its last position; [type] 1 = running (pick-up or drop-off), 0 = idle. */
@Parcelize
data class SchoolBusModel(
    @SerializedName("busRouteId")
    val busRouteID: String = "",
    val trackId: String? = null,
    val type: Int = 0,
    val name: String = "",
    val plateNumb: String = "",
    val teacherName: String? = null,
    val teacherMobile: String? = null,
    val teacherAvatar: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
) : Parcelable {
    @IgnoredOnParcel
    val latLng: LatLng get() = LatLng(latitude, longitude)

    fun isEmptyAddress() = latitude == 0.0 && longitude == 0.0
}

/** One point of a route's track; equal points are the same fix. */
data class Location(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    val angle: Double? = null,
    @SerializedName("busRouteId")
    val busRouteID: String? = null,
    val time: Long = 0,
) {
    constructor(latLng: LatLng) : this(latLng.latitude, latLng.longitude)

    var latLng: LatLng
        get() = LatLng(latitude, longitude)
        set(value) {
            latitude = value.latitude
            longitude = value.longitude
        }
}

/** A child on a route; [status] 0 = not boarded, 1 = on board, 2 = got off. */
@Parcelize
data class SchoolBusStudent(
    val studentId: String = "",
    val name: String = "",
    val avatar: String? = null,
    val className: String? = null,
    val status: Int = 0,
    val time: Long = 0,
) : Parcelable
