package com.renvivo.app.data.model.bean

/** A moment's kind as the back end's `momentType` (and each media file's `type`) carries it. */
enum class PublishMomentType(val type: Int) {
    IMAGE(1),
    VIDEO(2),
    TEXT(3)
}
