package com.renvivo.app.ui.cloud.vm

import com.renvivo.app.data.model.bean.cloud.CloudSpaceType
import com.renvivo.app.ui.cloud.activity.ChooseFileActivity
import java.io.File

/**
 * The local file browser of a cloud upload (CloudViewModel.chooseUploadFile with isFile): the
 * picked file is queued for the space and folder of the extras `spaceType` and `parentId`.
 */
class LocalSelectFileActivity : ChooseFileActivity() {

    override fun onFileChosen(item: File) {
        val spaceType = intent.getSerializableExtra("spaceType") as? CloudSpaceType ?: CloudSpaceType.MY_SPACE
        val parentId = intent.getStringExtra("parentId") ?: "0"
        // The screen leaves once the file is queued (after the mobile-data question, when it is asked).
        mViewModel.addUploadFileTask(this, item.absolutePath, spaceType, parentId, item.length()) { finish() }
    }
}
