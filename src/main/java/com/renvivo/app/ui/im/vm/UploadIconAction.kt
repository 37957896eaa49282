/*
 * Uploads a file to the "im" directory through the shared uploader instance and returns the url
 * that startUpload leaves on the request object.
 */
package com.renvivo.app.ui.im.vm

import com.renvivo.app.data.model.bean.PublishMomentFile
import com.renvivo.app.ui.moment.worker.HuaWeiFileUploader
import java.io.File

class UploadIconAction(private val file: File?) : () -> String? {
    override fun invoke(): String? {
        val publishMomentFile = PublishMomentFile();
        publishMomentFile.dirType = "im";
        // A null file becomes empty paths, so the upload is still attempted.
        publishMomentFile.compressFilePath = file?.absolutePath ?: "";
        publishMomentFile.filePath = file?.absolutePath ?: "";

        HuaWeiFileUploader.sInstance.startUpload(publishMomentFile);
        // Reads url only after startUpload returns.
        return publishMomentFile.url;
    }
}
