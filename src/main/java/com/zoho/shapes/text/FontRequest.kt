/*
 * Constructing this class resolves one named font right away. It makes sure a private "font"
 * directory exists. It then either loads a cached .ttf from that directory into TypeFaceStore or,
 * when the network is connected, downloads the font with OkHttp. A download is written to a
 * temporary file, checked, registered, renamed into the cache and reported through
 * newTypeFaceAdded. Failures go to the injected event logger. Any queued or running call tagged
 * with the same font name is cancelled before a new one is enqueued.
 */
package com.zoho.shapes.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import com.zoho.shapes.NetworkUtils
import com.zoho.shapes.util.Constants
import java.io.File
import java.io.IOException
import java.util.HashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class FontRequest(

    context: Context,
    private val fontName: String,
    client: OkHttpClient,
    private val newTypeFaceAdded: NewTypeFaceAdded,
    customEventLogger: (eventId: String, format: String, properties: HashMap<String, String>) -> Unit

) {


    init {
        val fontPathDirectory =
            context.applicationContext.getDir("font", Context.MODE_PRIVATE)
        if (!fontPathDirectory.exists())
            fontPathDirectory.mkdir()
        // The work starts inside init, so creating the object is enough to trigger the cache
        // lookup or the download.
        downloadFonts(client, fontPathDirectory, customEventLogger)
    }

    /**
     * Matches calls by the request tag, which downloadFonts sets to the font name, and checks both
     * the waiting list and the executing list of the dispatcher.
     */
    private fun cancelRequestInFlight(client: OkHttpClient, requestTag: String) {
        for (call in client.dispatcher.queuedCalls()) {
            if (call.request().tag() == requestTag) call.cancel()
        }
        for (call in client.dispatcher.runningCalls()) {
            if (call.request().tag() == requestTag) call.cancel()
        }
    }

    @SuppressLint("MissingPermission")
    private fun downloadFonts(
        client: OkHttpClient,
        folder: File,
        customEventLogger: (eventId: String, format: String, properties: HashMap<String, String>) -> Unit
    ) {

        val fontFiles = folder.list()

        // A cache hit is decided only by the file name fontName + ".ttf" appearing in the
        // directory listing.
        if (fontFiles.toList().contains(fontName + ".ttf")) {
            val fontFile = File(folder, fontName + ".ttf")
            if (fontFile.exists()) {
                try {
                    val typeface =
                        Typeface.createFromFile(fontFile) // custom font file loaded as customTypeFace
                    TypeFaceStore.addTypeFace(fontName, typeface)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A cached file that cannot become a typeface is deleted before recursing, so
                    // the second pass no longer finds it and takes the download branch instead.
                    if (fontFile.delete()) downloadFonts(client, folder, customEventLogger)
                }
            }
        } else if (NetworkUtils.isConnected()) {
            // Cancelling earlier requests for the same font leaves one download at a time writing
            // into the folder.
            cancelRequestInFlight(client, fontName)

            // Font names containing the checked substring are fetched from Constants.staticCdnUrl.
            // Every other name uses the fixed webfont URL pattern.
            val fontUrl = if (fontName.contains("Zoho_Puvi")) {
                "${Constants.staticCdnUrl}/webfonts/puvi/4.0/${fontName}.ttf"
            } else {
                "https://webfonts.example/${fontName}/font.ttf"
            }

            // The tag is the font name, which is exactly what cancelRequestInFlight compares
            // against.
            client.newCall(Request.Builder().url(fontUrl).tag(fontName).build())
                .enqueue(object :
                    Callback {
                    @SuppressLint("MissingPermission")
                    override fun onResponse(call: Call, response: Response) {
                        var tempFile: File? = null
                        try {
                            // A non-success status closes the response and returns without logging
                            // an event or calling newTypeFaceAdded.
                            if (!response.isSuccessful) {
                                response.close()
                                return
                            }
                            val file = File(folder, fontName + ".ttf")
                            // The temporary file is created in the cache folder itself, so the
                            // later renameTo stays within one directory.
                            val downloadFile = File.createTempFile(fontName + ".ttf", ".tmp", folder)
                            tempFile = downloadFile
                            // A null body makes input null and leaves the temporary file empty,
                            // which is rejected below.
                            response.body?.byteStream().use { input ->
                                downloadFile.outputStream().use { output ->
                                    input?.copyTo(output)
                                }
                            }
                            if (downloadFile.length() == 0L) throw IOException("Empty font body")
                            // The typeface is registered from the temporary file before the
                            // rename. A failed rename therefore only loses the cached copy, and
                            // the next construction downloads the font again.
                            TypeFaceStore.addTypeFace(fontName, Typeface.createFromFile(downloadFile))
                            if (!downloadFile.renameTo(file)) downloadFile.delete()
                            newTypeFaceAdded.onSuccess()
                        } catch (e: Exception) {
                            // tempFile stays null if the exception came before the temporary file
                            // was created, so there is nothing to remove.
                            tempFile?.delete()
                            logFontDownloadFailureEvent(customEventLogger, fontName, e)
                        }
                    }

                    // Connection errors and calls cancelled by cancelRequestInFlight both arrive
                    // here as IOException and are logged the same way.
                    override fun onFailure(call: Call, e: IOException) {
                        logFontDownloadFailureEvent(customEventLogger, fontName, e)
                    }
                })
        }
    }

    /**
     * Sends a fixed event id and category with the font name, the exception message and the full
     * stack trace. A missing message is recorded as the text "null".
     */
    private fun logFontDownloadFailureEvent(
        customEventLogger: (eventId: String, format: String, properties: HashMap<String, String>) -> Unit,
        fontName: String,
        e: Exception
    ) {
        val property = HashMap<String, String>()
        property["fontName"] = fontName
        property["exception"] = e.message.toString()
        property["stackTrace"] = e.stackTraceToString()
        customEventLogger(
            "FONT_DOWNLOAD_EXCEPTION", "EXCEPTIONS", property
        )
    }

}
