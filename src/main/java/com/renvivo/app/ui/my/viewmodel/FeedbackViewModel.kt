/*
 * Holds the state behind the feedback screens: list paging, detail loading, the typed content and
 * the upload-then-submit flow. A submission starts with uploadImg, which compresses and uploads
 * each image and collects the returned URLs in imgUrlData. It then either calls uploadLogFile,
 * which zips and uploads the log folder and stores its URL, or calls submitFeedback directly.
 * submitFeedback reads content, logFileUrl and imgUrlData when it runs, so these must be filled
 * before it is called.
 */
package com.renvivo.app.ui.my.viewmodel

import com.renvivo.app.R
import com.renvivo.app.app.event.ResponseLiveData
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.ext.getLogFileDir
import com.renvivo.app.app.ext.getLogZipFileDir
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.mobile
import com.renvivo.app.app.ext.launch
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.network.BaseResult
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.network.state.paresResult
import com.renvivo.app.data.model.bean.FeedbackItem
import com.renvivo.app.data.model.bean.PublishMomentFile
import com.renvivo.app.ui.moment.worker.HuaWeiFileUploader
import com.renvivo.app.app.utils.image.ImageCompressUtil
import com.renvivo.base.viewmodel.BaseViewModel
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ZipUtils
import java.io.File

class FeedbackViewModel : BaseViewModel() {

    /**
     * 当前页码
     */
    var curPage = 1
    var listData = ResponseLiveData<BaseResult<FeedbackItem>>()
    var detailData = ResponseLiveData<FeedbackItem>()

    /**
     * 输入的反馈内容
     */
    var content = ""
        /**
         * Renames the generated setter on the JVM so it does not clash with the explicit
         * setContent function below, which has the same signature.
         */
        @JvmName("putContent") set

    fun setContent(value: String) {
        content = value
    }

    /**
     * 图片oos路径
     */
    val imgUrlData = arrayListOf<String>()

    /**
     * 上传log文件的路径
     */
    private var logFileUrl = ""

    /**
     * 获取反馈列表
     */
    fun getFeedbackList(onError: () -> Unit) {
        // Loads the page given by curPage, so callers set curPage first; the parsed result goes to
        // listData and a failure only calls onError.
        request({ apiService.getFeedbackList(curPage) }, {
            listData.paresResult(it)
        }, {
            onError()
        }, false)
    }

    /**
     * 获取反馈详情
     */
    fun getFeedbackDetail(id:String,onError: () -> Unit) {
        request({ apiService.getFeedbackDetail(id) }, {
            detailData.paresResult(it)
        }, {
            onError()
        }, false)
    }

    /**
     * 提交反馈
     */
    fun submitFeedback(onSuccess: () -> Unit, onError: () -> Unit) {
        request({
            apiService.submitFeedback(
                createParams(
                    "content" to content,
                    "logUrl" to logFileUrl,
                    "images" to imgUrlData
                )
            )
        }, {
            onSuccess()
        }, {
            onError()
        })
    }

    /**
     * 上传图片和log文件
     * @param isUploadLogFile true 打包上传log文件后提交反馈，false不进行打包，直接提交反馈
     */
    fun uploadImg(isUploadLogFile: Boolean, imgData: List<String>,onSuccess: () -> Unit, onError: () -> Unit) {
        launch({
            // Clears URLs left from an earlier attempt so only this call's images are submitted.
            imgUrlData.clear()
            imgData.forEach {
                val file = PublishMomentFile()
                file.dirType = "log"
                val compressPath = Utils.getApp().filesDir.absolutePath + File.separator + "LogImg" + File.separator +
                        "compress" + System.currentTimeMillis() + ".jpg"
                FileUtils.createOrExistsFile(compressPath)
                // 压缩成功则上传压缩后的图片，否则上传原图
                var path = it
                // Compresses to fit within 1280 by 1280 at quality 85; a null result means
                // compression failed and the original path is kept.
                if (ImageCompressUtil.compress(it, 1280, 1280, 85, compressPath) != null) {
                    path = compressPath
                }
                file.compressFilePath = path
                file.filePath = compressPath
                HuaWeiFileUploader.sInstance.startUpload(file)
                // url is read after startUpload returns, so imgUrlData keeps the same order as
                // imgData.
                imgUrlData.add(file.url)
            }
            // Removes every temporary compressed image once the loop over all images has finished.
            FileUtils.deleteAllInDir(Utils.getApp().filesDir.absolutePath + File.separator + "LogImg")
        }, {
            // Runs only after every image has been processed; the log branch then calls
            // submitFeedback itself once its own upload is done.
            if (isUploadLogFile) {
                uploadLogFile(onSuccess, onError)
            } else {
                submitFeedback(onSuccess, onError)
            }
        }, {
            onError()
        }, onStart = {
            loadingChange.showDialog.postValue(getString(R.string.uploading))
        })
    }

    /**
     * 上传log文件
     */
    fun uploadLogFile(onSuccess: () -> Unit, onError: () -> Unit) {
        launch({
            val logDir = File(getLogFileDir())
            // Names the archive from the user's mobile value and the current time in milliseconds,
            // ending in Log.zip.
            val zipFile = File(getLogZipFileDir(), "${mobile}_${System.currentTimeMillis()}Log.zip")
            ZipUtils.zipFile(logDir, zipFile)
            val file = PublishMomentFile()
            file.dirType = "log"
            file.filePath = zipFile.absolutePath
            file.compressFilePath = zipFile.absolutePath
            HuaWeiFileUploader.sInstance.startUpload(file)
            logFileUrl = file.url
            // Deletes the local archive once its URL has been stored in logFileUrl for
            // submitFeedback.
            FileUtils.delete(zipFile)
        }, {
            submitFeedback(onSuccess, onError)
        }, {
            onError()
        }, onStart = {
            loadingChange.showDialog.postValue(getString(R.string.uploading))
        })
    }


}
