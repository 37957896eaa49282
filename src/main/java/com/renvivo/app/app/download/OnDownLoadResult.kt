package com.renvivo.app.app.download

/** What a download reports, keyed by the caller's tag. Prepare and progress are optional to hear. */
interface OnDownLoadResult {
    fun onDownLoadPrepare(key: String) {}

    fun onUpdate(key: String, progress: Int, read: Long, count: Long, done: Boolean) {}

    fun onDownLoadSuccess(key: String, path: String, size: Long)

    fun onDownLoadError(key: String, throwable: Throwable)
}

/** How a download ended, for a screen that observes it. */
sealed class DownloadResultState {
    class Success(val filePath: String) : DownloadResultState()

    class Error(val throwable: Throwable) : DownloadResultState()
}
