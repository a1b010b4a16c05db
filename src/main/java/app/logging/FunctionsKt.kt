/*
 * Helpers for the logging server. They hash text, wrap JSON in a message envelope, render the app
 * icon to JPEG bytes and read whole assets into memory. sendMemoryStats runs a coroutine on scope
 * that sends heap figures to a connected ThreadLoader until the loader stops running.
 */
package app.logging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.security.MessageDigest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.graphdata.GraphData
import org.json.JSONObject

internal fun sha1Base64(text: String): String {
    val md = MessageDigest.getInstance("SHA-1")
    // Hashes the text's bytes in the charset given by of0.g_2.b and encodes the 20-byte digest as
    // Base64 without line breaks.
    val sha1Bytes = md.digest(text.toByteArray(of0.g_2.b))
    return Base64.encodeToString(sha1Bytes, Base64.NO_WRAP)
}

internal fun buildJsonMessage(json: String, id: String): String {
    val jsonObject = JSONObject(json)
    return buildMessage(jsonObject, id)
}

internal fun buildMessage(json: JSONObject, id: String): String {
    // The parsed JSON is nested as an object under "json" rather than stored as an escaped string,
    // and type is always 1.
    val message = JSONObject().apply {
        put("type", 1)
        put("json", json)
        put("id", id)
    }
    return message.toString()
}

fun getAppIconBytes(context: Context): ByteArray? {
    val drawable = context.packageManager.getApplicationIcon(context.applicationInfo)
    val stream = ByteArrayOutputStream()
    val bmp: Bitmap? = drawableToBitmap(drawable)
    bmp?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    return stream.toByteArray()
}

private fun drawableToBitmap(drawable: Drawable): Bitmap {
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    // JPEG has no alpha channel, so the canvas is filled white first and transparent parts of the
    // icon come out white.
    val paint = Paint().apply {
        color = Color.WHITE
    }
    canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)

    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

fun readAssetBytes(path: String?, context: Context): ByteArray? {
    var inputStream: InputStream? = null
    var output: ByteArray? = null
    try {
        val baos = ByteArrayOutputStream()
        val assetManager = context.getAssets()
        // A null path throws here and, like any read failure, is caught, so the function returns
        // null.
        inputStream = assetManager.open(path!!)
        val buf = ByteArray(1024)
        var len: Int
        while ((inputStream.read(buf).also { len = it }) != -1) {
            baos.write(buf, 0, len)
        }
        baos.flush()
        output = baos.toByteArray()
    } catch (e: Exception) {
        // An unreadable asset yields null
    } finally {
        try {
            inputStream?.close()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    return output
}


fun sendMemoryStats(threadLoader: ThreadLoader?, context: Context) {
    val runtime = Runtime.getRuntime()
    scope.launch {
        // Polls until the loader is connected; ends once the loader stops running
        while (threadLoader != null && threadLoader.running) {
            if (threadLoader != null && threadLoader.isConnected()) {
                delay(2000)
                // Integer division truncates to whole MiB. A total of 300 MiB with 100 MiB free
                // gives 200 used, and a 512 MiB max then leaves 312 available.
                val usedMemory = (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024)
                val maxMemory = runtime.maxMemory() / (1024 * 1024)
                val availableMemory = maxMemory - usedMemory
                threadLoader.sendGraphData(listOf(
                    GraphData("Used memory in MB", usedMemory, System.currentTimeMillis()),
                    GraphData("Available Heap size in MB", availableMemory, System.currentTimeMillis())
                ),"Android")
            }
        }
    }
}
