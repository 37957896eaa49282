package com.renvivo.app.data.model.bean

/**
 * The part of a moment's media file that the back end stores: its kind ([PublishMomentType.type]),
 * the uploaded [url] and video [cover], and the video's play type (1 landscape, 2 portrait),
 * duration and size.
 */
open class BasePublishMomentFile {
    var type: Int = PublishMomentType.IMAGE.type
    var url: String = ""
    var cover: String = ""
    var videoPlayType: Int = 0
    var duration: Long = 0L
    var fileSize: Long = 0L
}
