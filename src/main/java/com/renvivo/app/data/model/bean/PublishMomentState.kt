package com.renvivo.app.data.model.bean

/** Where a moment being published stands: uploading and publishing, or stopped by an error. */
enum class PublishMomentState {
    PROGRESS,
    FAILED
}
