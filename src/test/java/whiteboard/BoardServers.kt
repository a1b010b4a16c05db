package whiteboard

import android.os.Looper
import com.zoho.collaboration.CollaborationProtos.DocumentDelta
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Base64
import meetingserver.WhiteboardServer
import org.robolectric.Shadows.shadowOf

/** The whiteboard server's stand-in holding [project], the editor pointed at it (the setting whiteboard.baseUrl). */
fun boardServer(project: ProjectData) = WhiteboardServer().also { it.put(project); System.setProperty("whiteboard.baseUrl", it.baseUrl) }

/** Another member's device sends [delta] to the board [board] on the stand-in, as its sync client posts one (WmsRequestClient.applyDelta). */
fun WhiteboardServer.send(board: String, delta: DocumentDelta) = (URL("$baseUrl/delta").openConnection() as HttpURLConnection).run {
    requestMethod = "POST"; doOutput = true
    outputStream.use { it.write("projectId=$board&delta=${URLEncoder.encode(Base64.getEncoder().encodeToString(delta.toByteArray()), "UTF-8")}".toByteArray()) }
    inputStream.use { it.readBytes() }
}

/** Runs the main looper until the condition holds (the app's sync and loads cross threads), ten seconds at most. */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10000
    while (!condition() && System.currentTimeMillis() < deadline) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The process-wide crash handler, kept before a test class whose sandbox's app start installs its own and given back after it. */
object CrashHandlerKeeper {
    private var handler: Thread.UncaughtExceptionHandler? = null

    fun keep() { handler = Thread.getDefaultUncaughtExceptionHandler() }

    fun restore() = Thread.setDefaultUncaughtExceptionHandler(handler)
}
