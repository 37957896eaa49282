package com.renvivo.app.ui.moment.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.SdkVersionUtils
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.MmkvConstant
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.data.model.bean.MomentTag
import com.renvivo.app.data.model.bean.PublishMomentData
import com.renvivo.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

/** The publish screen's data: the server's tag list, the saved draft, media built from a path. */
class PublishMomentViewModel : BaseViewModel() {

    val tagData = MutableLiveData<List<MomentTag>>()

    fun getTagList() {
        viewModelScope.launch {
            try {
                tagData.value = apiService.getMomentTags().data
            } catch (e: Exception) {
                ALog.eToFile(TAG, "getTagList failed: $e")
            }
        }
    }

    /** Keeps [data] as the draft that the publish screen restores when it opens next. */
    fun saveDraft(data: PublishMomentData) {
        putMmkvObject(MmkvConstant.KEY_PUBLISH_MOMENT_DRAFT, data)
    }

    /** A picker entry for a file the app made itself (a recorded or trimmed video). */
    fun buildLocalMedia(context: Context, mimeType: Int, absolutePath: String): LocalMedia {
        val media = LocalMedia.generateLocalMedia(context, absolutePath)
        media.chooseModel = mimeType
        media.sandboxPath = if (SdkVersionUtils.isQ() && !PictureMimeType.isContent(absolutePath)) absolutePath else null
        return media
    }

    private companion object {
        const val TAG = "PublishMomentViewModel"
    }
}
