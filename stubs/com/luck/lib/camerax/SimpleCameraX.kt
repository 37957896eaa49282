// Stand-in for PictureSelector camerax's SimpleCameraX (com.luck.lib.camerax): a small working replacement written from the app's callers.
package com.luck.lib.camerax

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Takes a picture (or a video, camera mode 2) with the system camera app through
 * [SystemCameraActivity]; the result comes back to the fragment with the shot's content
 * Uri in the `output` extra (MediaStore.EXTRA_OUTPUT).
 */
class SimpleCameraX private constructor() {

    private var cameraMode = MODE_ALL
    private var imageEngine: CameraImageEngine? = null

    fun setCameraMode(mode: Int): SimpleCameraX = apply { cameraMode = mode }

    /** The system camera app rotates the shot itself. */
    fun isAutoRotation(enable: Boolean): SimpleCameraX = this

    /** The system camera app shows the recording time itself. */
    fun isDisplayRecordChangeTime(enable: Boolean): SimpleCameraX = this

    /** The system camera app offers tap-to-focus itself. */
    fun isManualFocusCameraPreview(enable: Boolean): SimpleCameraX = this

    /** The system camera app offers zoom itself. */
    fun isZoomCameraPreview(enable: Boolean): SimpleCameraX = this

    /** Kept for a preview of the shot; the system camera app shows its own. */
    fun setImageEngine(engine: CameraImageEngine?): SimpleCameraX = apply { imageEngine = engine }

    @Suppress("DEPRECATION")
    fun start(activity: Activity, fragment: Fragment, requestCode: Int) {
        val intent = Intent(activity, SystemCameraActivity::class.java)
            .putExtra(SystemCameraActivity.EXTRA_VIDEO, cameraMode == MODE_VIDEO)
        fragment.startActivityForResult(intent, requestCode)
    }

    companion object {
        private const val MODE_ALL = 0
        private const val MODE_VIDEO = 2

        @JvmStatic
        fun of(): SimpleCameraX = SimpleCameraX()
    }
}
