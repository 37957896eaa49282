package com.renvivo.app.ui.moment.impl

import com.renvivo.app.data.model.bean.VideoFileData

/** Hears how a VideoCompressUtil compression ends, and its progress from 0 to 1. */
interface VideoSaveListener {
    fun onSaveVideoSuccess(data: VideoFileData)

    fun onSaveVideoFailed(code: Int)

    fun onSaveVideoCanceled()

    fun onProgressUpdate(percentage: Float)
}
