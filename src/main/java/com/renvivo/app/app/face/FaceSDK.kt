package com.renvivo.app.app.face

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.FaceDetector

/** Face checks on a picture, with Android's own face detector. */
object FaceSDK {

    /** Whether the picture at [path] shows exactly one clear face, as a face photo must. */
    fun hasStandardFace(context: Context, path: String?): Boolean {
        val options = BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.RGB_565 }
        val picture = path?.let { BitmapFactory.decodeFile(it, options) } ?: return false
        // The detector needs an even width.
        val bitmap = if (picture.width % 2 == 0) picture else Bitmap.createBitmap(picture, 0, 0, picture.width - 1, picture.height)
        val faces = arrayOfNulls<FaceDetector.Face>(2)
        val found = FaceDetector(bitmap.width, bitmap.height, faces.size).findFaces(bitmap, faces)
        return found == 1 && faces[0]!!.confidence() >= FaceDetector.Face.CONFIDENCE_THRESHOLD
    }
}
