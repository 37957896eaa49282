// Stand-in for PLVideoSaveListener (com.qiniu.pili.droid.shortvideo, Qiniu short video): a plain stand-in written from the app's callers.
package com.qiniu.pili.droid.shortvideo

interface PLVideoSaveListener {
    fun onSaveVideoSuccess(path: String)

    fun onSaveVideoFailed(code: Int)

    fun onSaveVideoCanceled()

    /** percentage runs from 0 to 1. */
    fun onProgressUpdate(percentage: Float)
}
