/*
 * Carries one camera's live-stream record parsed from JSON, with Gson mapping keys such as
 * cameraId and serialNo onto the properties, and lets it cross Android component or process
 * boundaries as a Parcelable. Identity rests on liveID and platform alone, through equals and
 * hashCode, while compare orders cameras by their online flag. writeToParcel and
 * Creator.createFromParcel share one positional layout, so any field added, removed or reordered
 * must change both in step.
 */
package com.renvivo.app.data.model.bean.lives

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Comparator

data class MonitorCamera(
    var accessTimeInfo: AccessTimeInfo? = null,
    @SerializedName("cameraId" )
    val cameraID: String?,
    var cameraName: String?,
    @SerializedName("liveId")
    val liveID: String?,
    var liveMode: Long?,
    var online: Boolean?,
    val platform: Int?,
    @SerializedName("rtmpUrl")
    var rtmpURL: String?,
    @SerializedName("snapshotUrl")
    var snapshotURL: String?,
    var watchNum: Long?,
    @SerializedName("serialNo")
    var ysSerialNo: String?,
    @SerializedName("channel")
    var ysChannel: Int?,
    @SerializedName("classId")
    var classID: String? = ""
): Parcelable, Comparator<MonitorCamera> {

    /**
     * Ignores the receiver and looks only at online: matching values, both null included, give 0;
     * otherwise 1 when o1 is true, so with true against false an ascending sort puts online
     * cameras after offline ones, e.g. (true, false) gives 1 and (false, true) gives -1.
     */
    override fun compare(o1: MonitorCamera, o2: MonitorCamera): Int {
        if (o1.online == o2.online){
            return 0
        }
        return if (o1.online == true) 1 else -1
    }

    /**
     * Folds in liveID and platform with the factor 31, the fields that decide equality; a null
     * field adds 0.
     */
    override fun hashCode(): Int {
        var result = liveID?.hashCode() ?: 0
        result = 31 * result + (platform?.hashCode() ?: 0)
        return result
    }

    /**
     * Other fields such as cameraName or online play no part, so two records of the same live on
     * the same platform count as equal, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is MonitorCamera && liveID == other.liveID && platform == other.platform
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable non-String value is preceded by an int flag, 0 for null and 1 for present;
        // Strings go straight through writeString, which records null itself.
        if (accessTimeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accessTimeInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(cameraID)
        parcel.writeString(cameraName)
        parcel.writeString(liveID)
        if (liveMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(liveMode!!)
        }
        if (online == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (online!!) 1 else 0)
        }
        if (platform == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(platform)
        }
        parcel.writeString(rtmpURL)
        parcel.writeString(snapshotURL)
        if (watchNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(watchNum!!)
        }
        parcel.writeString(ysSerialNo)
        if (ysChannel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ysChannel!!)
        }
        parcel.writeString(classID)
    }

    class Creator: Parcelable.Creator<MonitorCamera> {
        override fun createFromParcel(parcel: Parcel): MonitorCamera {
            // Arguments are evaluated left to right, so each readInt flag check consumes the flag
            // just before its value, in the order writeToParcel wrote them.
            return MonitorCamera(
                if (parcel.readInt() == 0)
                    null
                else
                    AccessTimeInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readLong(),
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt() != 0,
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MonitorCamera?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonitorCamera> = Creator()
    }
}
