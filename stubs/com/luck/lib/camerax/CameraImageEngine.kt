// Stand-in for PictureSelector camerax's CameraImageEngine (com.luck.lib.camerax): written from the app's callers.
package com.luck.lib.camerax

import android.content.Context
import android.widget.ImageView

/** Loads a taken picture into a view (for a preview of the shot). */
fun interface CameraImageEngine {
    fun loadImage(context: Context, url: String, imageView: ImageView)
}
