/*
 * Saves bitmaps as PNG files and computes a scale factor that fits an image inside 540 by 960.
 * saveBitmapToFile replaces any file that has the same name. The Context extensions create the
 * ImageCache/<rID> folder under filesDir that getImageFile resolves names in.
 */
package v80

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun saveBitmapToFile(bitmap: Bitmap, imageID: String, docDir: File, limitSize: Boolean = false): Boolean {
    if (!docDir.exists()) {
        docDir.mkdirs()
    }
    val imageFile = File(docDir, imageID)

    if (imageFile.exists()) {
        imageFile.delete()
    }

    try {
        val fos = FileOutputStream(imageFile)

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)

        fos.close()

        if (limitSize) {
            val maxSize = 10.0

            // The size is read after the stream is closed, so the check sees the bytes that were
            // written. For example, 12,582,912 bytes is 12.0 MB, so the file is deleted and false
            // is returned.
            val fileSizeMB = imageFile.length().toDouble() / (1024 * 1024)

            if (fileSizeMB > maxSize) {
                imageFile.delete()
                return false
            }
        }
        return true
    } catch (e: IOException) {
        return false
    }
}

fun computeScaleFactor(bmpWidth: Float, bmpHeight: Float): Float {
    // Define maximum thresholds
    val maxWidth: Float = 540f
    val maxHeight: Float = 960f

    // For example, 1080 by 1920 gives 960, which is not above maxHeight, so 960/1920 = 0.5. 1000
    // by 3000 gives 1620, which is above it, so the result is 960/3000 = 0.32.
    val scaleToMaxWidth: Float = bmpHeight / bmpWidth * maxWidth

    return if (scaleToMaxWidth > maxHeight) {
        maxHeight / bmpHeight
    } else {
        scaleToMaxWidth / bmpHeight
    }
}

val Context.imageCacheDirectory: File
    get() = File(filesDir, "ImageCache")

fun Context.getRequestDirectory(rID: String): File {
    val requestDir = File(imageCacheDirectory, rID)
    if (!requestDir.exists()) requestDir.mkdirs()
    return requestDir
}

fun Context.getImageFile(rID: String, dbId: String): File {
    return File(getRequestDirectory(rID), dbId)
}
