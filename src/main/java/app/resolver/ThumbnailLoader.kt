/*
 * Loads image thumbnails and lists images from the device's MediaStore for a ContentSource.
 * readCached fetches a stored thumbnail by media id, and if none comes back it decodes the full
 * image. On API levels below Q it then rotates that bitmap by the given orientation. readFromUri
 * builds a 200x200 thumbnail from a content Uri and rotates it by the image's EXIF data.
 * listEntries pages through non-empty images, thirty at a time, and returns FileInfo records whose
 * ids and rotation angles are the values readCached takes.
 */
package app.resolver

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import app.files.getFileInfo
import app.files.ignoreError
import app.files2.FileInfo
import androidx.exifinterface.media.ExifInterface
import java.io.FileNotFoundException

@Suppress("MemberVisibilityCanPrivate")
class ThumbnailLoader(val context: Context) : ContentSource {

    @JvmField
    val resolver: ContentResolver = context.contentResolver

    /**
     * The cast assumes callers pass a Uri; any other type makes it throw ClassCastException.
     */
    override fun <T> resolve(uri: T): FileInfo? =
            getFileInfo(context, uri as Uri)

    override fun <T> readCached(id: Long, orientation: Int): T? {
        val apiLevel = Build.VERSION.SDK_INT
        var bitmap: Bitmap? = null

        try {

            // From Q on, loadThumbnail asks for a 200x200 thumbnail of the image row; older levels
            // read the legacy MINI_KIND thumbnail instead.
            if (apiLevel > Build.VERSION_CODES.P) {
                bitmap = resolver.loadThumbnail(
                        Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString()),
                        Size(200, 200), null)

            } else {
                bitmap = MediaStore.Images.Thumbnails.getThumbnail(resolver, id, MediaStore.Images.Thumbnails.MINI_KIND, null)
            }

            if (bitmap == null) {
                // fallback on default thumbnail
                val cursor = MediaStore.Images.Thumbnails.queryMiniThumbnail(resolver, id, MediaStore.Images.Thumbnails.MINI_KIND, null)
                try {
                    // This fallback runs only when a mini thumbnail row exists. It then decodes
                    // the full image through a file descriptor, not the thumbnail, so the result
                    // is at the image's own resolution.
                    if (cursor != null && cursor.moveToFirst()) { // just generate the bitmap for a thumbnail if exists!
                        val pfd = resolver.openFileDescriptor(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString()), "r")
                        pfd?.use {
                            val fd = pfd.fileDescriptor
                            if (fd != null) {
                                bitmap = BitmapFactory.decodeFileDescriptor(fd)
                            }
                        }
                    }
                } finally {
                    cursor?.close()
                }
            }

            if (bitmap != null) {

                // Rotation only happens on the pre-Q paths; a loadThumbnail result is returned as
                // is. For example, orientation 90 turns a 400x300 bitmap into 300x400.
                if (apiLevel < Build.VERSION_CODES.Q && orientation != 0) {
                    val w = bitmap.width
                    val h = bitmap.height

                    // Setting pre rotate
                    val mtx = Matrix()
                    mtx.setRotate(orientation.toFloat())

                    // Rotating Bitmap
                    val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, false)
                    // The source is recycled once the rotated copy exists, so only the returned
                    // bitmap is still usable.
                    bitmap.recycle()

                    return rotatedBitmap as T
                }

                return bitmap as T
            }

        } catch (e: FileNotFoundException) {
            ignoreError(e)

        } catch (e: Exception) {
            ignoreError(e)
        }
        return null
    }

    override fun <T> readFromUri(imageUri: Uri): T? {
        try {
            // On this path the thumbnail is returned without any EXIF rotation.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                val bitmap = resolver.loadThumbnail(imageUri, Size(200, 200), null)
                return bitmap as T
            }

            // Decode and scale down to 200x200
            val original = resolver.openInputStream(imageUri).use { BitmapFactory.decodeStream(it) }
            val scaledBitmap = Bitmap.createScaledBitmap(original, 200, 200, true)
            original.recycle()

            // Rotate by the EXIF orientation
            resolver.openInputStream(imageUri)?.use { stream ->
                val orientation = ExifInterface(stream, 0).rotationDegrees
                if (orientation != 0) {
                    val w = scaledBitmap.width
                    val h = scaledBitmap.height

                    // Setting pre rotate
                    val mtx = Matrix()
                    mtx.setRotate(orientation.toFloat())

                    // Rotating Bitmap
                    var rotated: Bitmap? = Bitmap.createBitmap(scaledBitmap, 0, 0, w, h, mtx, false)
                    // As in readCached, the scaled bitmap is recycled and only the rotated copy is
                    // returned.
                    scaledBitmap.recycle()
                    return rotated as T?

                }
                return scaledBitmap as T
            }

        } catch (e: Exception) {
            ignoreError(e)
        }

        return null
    }

    override fun listEntries(offset: Int): List<FileInfo> {
        val list = ArrayList<FileInfo>(30)

        // Rows of size 0 are skipped. Paging works by adding LIMIT and OFFSET to the sort order,
        // so offset 60 gives the third page of 30, with the highest ids first.
        val cursor = resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.ORIENTATION),
                MediaStore.Images.Media.SIZE + " != ? ", arrayOf("0"),
                MediaStore.Images.Media._ID + " DESC LIMIT ${30} OFFSET $offset")

        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Column indexes are looked up again on each row.
                    list += FileInfo(
                            id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)),
                            size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)),
                            rotationAngle = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION))
                    )
                } while (cursor.moveToNext())
            }
        } finally {
            cursor?.close()
        }

        return list


    }


}
