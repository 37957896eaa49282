/*
 * Compresses an image in one pass. A bounds-only decode picks a power-of-two sample, and the
 * sampled decode follows. One matrix then scales the bitmap to fit and rotates it by EXIF, and the
 * result is written as JPEG. Any exception is logged and yields null; an unreadable EXIF only
 * means no rotation.
 */
package com.renvivo.app.app.utils.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import com.renvivo.app.app.ext.appCtx
import com.renvivo.app.app.utils.log.ALog
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min

/**
 * Shrinks a picture before upload: scaled to fit [maxWidth] x [maxHeight] (never enlarged),
 * turned upright by its EXIF orientation, and written as JPEG at [imageQuality] (1..100).
 */
object ImageCompressUtil {

    /**
     * Compresses [srcPath] into [targetPath] (by default a new file under the cache folder) and
     * returns that file, or null when the source cannot be decoded or written.
     */
    fun compress(
        srcPath: String,
        maxWidth: Int = 1280,
        maxHeight: Int = 1280,
        imageQuality: Int = 80,
        targetPath: String? = null,
    ): File? {
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(srcPath, bounds)
            // A file that cannot be decoded leaves the bounds at zero or negative, so null returns
            // before any pixel decode.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
            var sample = 1
            // Doubles sample while halving once more would still reach a limit. For example,
            // 4000x3000 with 1280 limits gives 2000 ≥ 1280, so sample becomes 2. Then 1000 and 750
            // are both below, so it stops at 2 and decodes about 2000x1500.
            while (bounds.outWidth / (sample * 2) >= maxWidth || bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
            var bitmap = BitmapFactory.decodeFile(srcPath, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: return null
            // The exact fit comes from the matrix: 2000x1500 gives min(0.64, 0.853) = 0.64, about
            // 1280x960. The cap at 1 keeps small images from being enlarged.
            val scale = min(1f, min(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height))
            val matrix = Matrix()
            if (scale < 1f) matrix.postScale(scale, scale)
            val degrees = rotation(srcPath)
            // Scaling is computed on the stored orientation, before rotation, so the width limit
            // applies to the unrotated width.
            if (degrees != 0) matrix.postRotate(degrees.toFloat())
            // An identity matrix skips the copy and keeps the sampled bitmap as it is.
            if (!matrix.isIdentity) {
                // filter=true smooths the scaled pixels.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            val target = File(targetPath ?: defaultTarget())
            target.parentFile?.mkdirs()
            // Quality is clamped into 1..100, so 0 becomes 1 and 150 becomes 100.
            FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, max(1, min(100, imageQuality)), it) }
            target
        } catch (e: Exception) {
            ALog.eToFile("ImageCompressUtil", "compress failed: $srcPath", e)
            null
        }
    }

    /**
     * Only the three rotate orientations give a nonzero angle; mirrored or transposed values and
     * unreadable EXIF give 0.
     */
    private fun rotation(path: String): Int = try {
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: Exception) {
        0
    }

    /**
     * The default file is named from the current time in milliseconds, under cacheDir/compress.
     */
    private fun defaultTarget(): String =
        File(appCtx.cacheDir, "compress/${System.currentTimeMillis()}.jpg").absolutePath
}
