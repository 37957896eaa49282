// Part of the SimpleCameraX stand-in (com.luck.lib.camerax): asks the system camera app for a shot.
package com.luck.lib.camerax

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log

/**
 * Makes a MediaStore entry, lets the system camera app fill it, and returns its Uri as
 * MediaStore.EXTRA_OUTPUT (RESULT_CANCELED and no entry when nothing was taken).
 * Needs a manifest entry with a translucent theme.
 */
class SystemCameraActivity : Activity() {

    private var output: Uri? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            output = savedInstanceState.getParcelable(KEY_OUTPUT)
            return
        }
        val video = intent.getBooleanExtra(EXTRA_VIDEO, false)
        val now = System.currentTimeMillis()
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, if (video) "VID_$now.mp4" else "IMG_$now.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, if (video) "video/mp4" else "image/jpeg")
        }
        val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val uri = runCatching { contentResolver.insert(collection, values) }.getOrNull()
        if (uri == null) {
            cancel()
            return
        }
        output = uri
        // This stub hands the shot to the system camera app, whereas the library's camerax module
        // takes it in its own CameraX screen.
        val capture = Intent(if (video) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivityForResult(capture, REQUEST_CAPTURE)
        } catch (e: RuntimeException) {
            Log.w("SimpleCameraX", "no camera app", e)
            cancel()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_OUTPUT, output)
    }

    @Deprecated("Deprecated in Android")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CAPTURE) return
        if (resultCode == RESULT_OK && output != null) {
            setResult(RESULT_OK, Intent().putExtra(MediaStore.EXTRA_OUTPUT, output))
            finish()
        } else {
            cancel()
        }
    }

    private fun cancel() {
        output?.let { runCatching { contentResolver.delete(it, null, null) } }
        output = null
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        internal const val EXTRA_VIDEO = "video"
        private const val KEY_OUTPUT = "output_uri"
        private const val REQUEST_CAPTURE = 1
    }
}
