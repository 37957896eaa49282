package com.renvivo.app.data.model.bean.lives

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

// The baby-online camera answers. serverTime is in epoch seconds and syncs the app's clock.

/**
 * When a camera may be watched: on [weekDays] ("1,2,3,4,5", 1 = Monday ... 7 = Sunday), from
 * [startTime] to [endTime] ("HH:mm"). Written by hand, as MonitorCamera reads its CREATOR.
 */
data class AccessTimeInfo(
    val weekDays: String = "1,2,3,4,5,6,7",
    val startTime: String = "00:00",
    val endTime: String = "23:59",
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(weekDays)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccessTimeInfo> {
            override fun createFromParcel(parcel: Parcel) =
                AccessTimeInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<AccessTimeInfo>(size)
        }
    }
}

/** The cameras of one class. */
@Parcelize
data class ClassCameraInfo(
    val cameras: MutableList<MonitorCamera> = mutableListOf(),
    @SerializedName("classId")
    val classID: String = "",
    val className: String = "",
    @SerializedName("gradeId")
    val gradeID: String = "",
    val gradeName: String = "",
) : Parcelable

data class MonitorCamerasResponse(
    val serverTime: Long = 0,
    val cameras: MutableList<ClassCameraInfo> = mutableListOf(),
)

/** Intervals in seconds. */
@Parcelize
data class CameraConfigResponse(
    val allowScreen: Boolean = true,
    val allowSound: Boolean = true,
    val heartbeatInterval: Long? = null,
    val reportInterval: Long? = null,
) : Parcelable

/** [onlineStatus] 1 = online. */
data class CameraPlayUrlResponse(
    @SerializedName("liveId")
    val liveID: String = "",
    val onlineStatus: Int = 0,
    @SerializedName("rtmpUrl")
    val rtmpURL: String = "",
    @SerializedName("hlsUrl")
    val hlsURL: String = "",
    val cameraInfo: MonitorCamera? = null,
)

/** The cameras whose access windows changed, with their new [MonitorCamera.accessTimeInfo]. */
data class CameraAccessTimeResponse(
    val serverTime: Long = 0,
    val accessList: ArrayList<MonitorCamera> = arrayListOf(),
)

/** Every camera with its current online flag. */
data class CameraStatusResponse(
    val serverTime: Long = 0,
    val cameras: List<MonitorCamera> = emptyList(),
)

/** The parent's open watch record; later reports extend it. */
data class WatchRecordResponse(
    val recordId: String = "",
)

/** One page of watch records. */
data class WatchRecordsResponse(
    val list: List<WatchInfo>? = null,
    val total: Int = 0,
)
