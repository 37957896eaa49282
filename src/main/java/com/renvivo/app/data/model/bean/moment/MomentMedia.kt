/*
 * Describes one media attachment of a moment and lets it travel through Android Parcels.
 * writeToParcel and Creator.createFromParcel must agree on field order: cover, fileSize, id, type,
 * url, a presence flag with an optional duration, then videoPlayType. Adding or reordering a
 * constructor field means changing both methods in step. equals and hashCode compare all seven
 * fields.
 */
package com.renvivo.app.data.model.bean.moment

import android.os.Parcel
import android.os.Parcelable

data class MomentMedia(
    val cover: String = "",
    val fileSize: Long = 0,
    val id: String = "",
    val type: Int = 1,
    val url: String = "",
    val duration: Long? = 0,
    val videoPlayType: Int = 0 // 播放类型
):Parcelable {
    /**
     * A null duration is not equal to a duration of 0, and the parcel format keeps the same
     * distinction.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MomentMedia) return false

        if (cover != other.cover) return false
        if (fileSize != other.fileSize) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (url != other.url) return false
        if (duration != other.duration) return false
        if (videoPlayType != other.videoPlayType) return false

        return true
    }

    /**
     * Folds the fields with the usual 31 multiplier in constructor order and counts a null
     * duration as 0, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = cover.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + videoPlayType.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeLong(fileSize)
        parcel.writeString(id)
        parcel.writeInt(type)
        parcel.writeString(url)
        // 先写入是否存在 duration 的标记，再写入其值
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        }
        parcel.writeInt(videoPlayType)
    }

    class Creator : Parcelable.Creator<MomentMedia> {
        override fun createFromParcel(parcel: Parcel): MomentMedia {
            // Reads in exactly the written order. Each !! throws if the parcel holds a null string
            // at that spot. A flag of 0 restores a null duration, and any other flag value reads
            // the following long.
            return MomentMedia(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<MomentMedia?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * When unparcelling, Android looks up a static field named CREATOR; JvmField exposes it as a
     * plain static field instead of a companion getter.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MomentMedia> = Creator()
    }
}
