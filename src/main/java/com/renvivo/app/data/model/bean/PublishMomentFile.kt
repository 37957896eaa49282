/*
 * Describes one media file in a moment upload and builds its storage key. Fields hold the local
 * paths, the upload outcome flags and the sent file id. Set dirType before calling
 * generateHuaWeiKey, which reads it to fill hwKey. Every key starts with test/ or prod/, chosen by
 * isDebug.
 */
package com.renvivo.app.data.model.bean

import com.renvivo.app.app.isDebug
import com.renvivo.app.app.isParentApp
import com.renvivo.app.app.ext.getFileSuffix
import com.renvivo.app.app.ext.userData
import com.blankj.utilcode.util.TimeUtils
import java.io.File

class PublishMomentFile: BasePublishMomentFile() {
    // 原文件路径
    var filePath: String = ""
    // 上传的目录类型（moment（动态）\im（即时通信）\log（日志））
    var dirType:String = "moment"
    // 缓存文件路径(图片-图片发送前的路径  视频-视频封面的本地路径  音频-音频发送前的存储路径)
    var cacheFilePath: String = ""
    // 图片-压缩后文件路径  文件-没有压缩可以忽略
    var compressFilePath:String = ""
    // 视频-截取的本地封面路径 文件-没有截取可以忽略
    var coverFilePath: String = ""
    // 存放的目录 + objectName 唯一key（objectName）
    var hwKey: String = ""
    // 是否上传成功
    var upSuccessFlag: Boolean = false
    // 是否上传失败
    var upFailedFlag: Boolean = false
    // 发送的cmsFileId
    var fileId:Long = 0L

    /**
     * 生成huawei key
     * path 文件完整路径
     */
    fun generateHuaWeiKey(path: String = filePath){
        // The suffix goes straight after the timestamp, so keys end with whatever getFileSuffix
        // returns for the path.
        val suffix = path.getFileSuffix()
        if (path.isNotEmpty()) {
            val srcFile = File(path)
            // 生成源文件名称
            val fileName = srcFile.name
        }
        // An unmatched dirType leaves hwKey as it was, empty by default.
        when (dirType) {
            "log" -> {
                // If getFileSuffix returns ".txt", a debug log key is test/log/<millis>.txt; im
                // keys have the same shape.
                hwKey = "${(if (isDebug) "test/" else "prod/")}${dirType}/${System.currentTimeMillis()}${suffix}"
            }

            "im" -> {
                hwKey = "${(if (isDebug) "test/" else "prod/")}${dirType}/${System.currentTimeMillis()}${suffix}"
            }

            "moment" -> {
                // prod/moment/机构ID/parent(家长端)或teacher/账号/年月日(yyyyMMdd)/时间戳.suffix(文件后缀)
                val userId = if (isParentApp()) {
                    userData?.parentInfo?.accID
                } else {
                    userData?.staffInfo?.mobile
                }
                // The institution and user segments are dropped when null or empty, so a parent
                // with no instID gets prod/moment/parent/<accID>/<yyyyMMdd>/<millis><suffix>.
                hwKey = "${(if (isDebug) "test/" else "prod/")}${dirType}/${if (userData?.instInfo?.instID.isNullOrEmpty()) "" else "${userData?.instInfo?.instID}/"}${(if (isParentApp()) "parent/" else "teacher/")}${if (userId.isNullOrEmpty()) "" else "$userId/"}${TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"))}/${System.currentTimeMillis()}${suffix}"
            }
            else -> {}
        }
    }

    /**
     * dirType and fileId are left out of this string.
     */
    override fun toString(): String {
        return "PublishMomentFile(filePath='$filePath', cacheFilePath='$cacheFilePath', compressFilePath='$compressFilePath', coverFilePath='$coverFilePath', hwKey='$hwKey', upSuccessFlag=$upSuccessFlag, upFailedFlag=$upFailedFlag)"
    }


}
