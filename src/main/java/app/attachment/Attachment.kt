/*
 * Models attachments as a sealed hierarchy sharing a name, a mutable size string and an optional
 * thumbnail; video attachments wrap a RecordingResult, and image attachments carry a working uri
 * and an original uri and persist as a JSON string.
 */
package app.attachment

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toUri
import com.zoho.quartz.core.model.RecordingResult
import org.json.JSONObject

sealed class Attachment(
    val name: String,
    var size: String,
    var thumbnail: Bitmap?) {

    data class VideoAttachment(
        val recordingResult: RecordingResult,
        val videoName: String,
        val videoSize: String,
        val videoThumb: Bitmap?
    ) : Attachment(videoName,videoSize, videoThumb)

    /**
     * imageSize and imageThumb are separate properties from the base size and thumbnail, which are
     * only copied at construction, so changing one leaves the other unchanged.
     */
    data class ImageAttachment(
        val uri: Uri,
        val imageName: String,
        var imageSize: String,
        var imageThumb: Bitmap?,
        val originalUri: Uri
    ) : Attachment(imageName, imageSize, imageThumb) {

        fun toJson(): String {
            val json = JSONObject().apply {
                put("uri", uri.toString())
                put("originalUri", originalUri.toString())
                put("imageSize", imageSize)
                put("imageName",imageName)
            }
            return json.toString()
        }

        companion object {
            fun fromJson(jsonString: String): ImageAttachment? {
                return try {
                    val json = JSONObject(jsonString)
                    val uri = json.getString("uri").toUri()
                    val originalUri = json.getString("originalUri").toUri()
                    val imageSize = json.getString("imageSize")
                    val imageName = json.getString("imageName")
                    // No thumbnail is stored in the JSON, so a restored attachment always starts
                    // with a null thumbnail.
                    ImageAttachment(uri, imageName,imageSize, null, originalUri)
                } catch (e: Throwable) {
                    // Any malformed string or missing key yields null instead of throwing.
                    null
                }
            }
        }
    }
}
