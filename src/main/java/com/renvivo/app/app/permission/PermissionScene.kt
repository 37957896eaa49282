package com.renvivo.app.app.permission

/** Why the app asks for a permission: the note shown while the system asks. */
enum class PermissionScene(val description: String) {
    CAMERA("相机权限使用说明：用于扫码、拍摄照片和视频"),
    STORAGE_MEDIA("相册权限使用说明：用于选择相册中的照片和视频"),
    STORAGE_FILE("存储权限使用说明：用于选择手机中的文件上传"),
    DOWNLOAD_FILE("存储权限使用说明：用于保存图片和文件到手机"),
    RECORD_AUDIO("麦克风权限使用说明：用于录制语音"),
}
