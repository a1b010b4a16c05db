package com.zoho.meeting

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app under Robolectric, as the README's start command: the Application from the manifest, then the
 * launcher activity (or the intent given by -Dstart.component, -Dstart.uri, -Dstart.action, -Dstart.extras=k=v,k=v),
 * following the activities it starts until a screen stays; prints that screen's visible texts and saves it as
 * target/start/<Activity>.png. Not a test: Surefire runs it only when named (-Dtest=Start). Unless -Dmeeting.baseUrl names
 * a running meeting service, it starts the service's stand-in (stubs/meetingserver) on 127.0.0.1 and points the app at it;
 * so too the analytics server's (stubs/analyticsserver, the feedback's upload) unless -Dzennonix.baseUrl names one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val activity = launch(intentFromProperties())
        println("Screen: " + activity.javaClass.name)
        texts(activity.window.decorView).forEach { println("  " + it) }
        println("Saved: " + shoot(activity))
    }

    companion object {
        private var meetingService: meetingserver.MeetingServer? = null
        private var wmsService: meetingserver.WmsServer? = null
        private var analyticsService: analyticsserver.AnalyticsServer? = null

        @JvmStatic
        @BeforeClass
        fun startMeetingService() {
            if (System.getProperty("meeting.baseUrl") == null) {
                wmsService = meetingserver.WmsServer()
                meetingService = meetingserver.MeetingServer(wms = wmsService).also { System.setProperty("meeting.baseUrl", it.baseUrl) }
            }
            // The whiteboard's server and socket: the meeting stand-in's, its WMS certificate trusted as a device's test one is.
            meetingService?.let { if (System.getProperty("whiteboard.baseUrl") == null) System.setProperty("whiteboard.baseUrl", it.whiteboard.baseUrl) }
            wmsService?.takeIf { System.getProperty("whiteboard.wmsUrl") == null }?.let { wms ->
                mapOf("whiteboard.wmsUrl" to "wss://${wms.domain}.${wms.subdomain}", "javax.net.ssl.trustStore" to wms.trustStore.path,
                    "javax.net.ssl.trustStorePassword" to meetingserver.WmsServer.STORE_PASSWORD, "javax.net.ssl.trustStoreType" to "PKCS12")
                    .forEach { (name, value) -> System.setProperty(name, value) }
            }
            println("Meeting service: " + System.getProperty("meeting.baseUrl"))
            if (System.getProperty("zennonix.baseUrl") == null) {
                analyticsService = analyticsserver.AnalyticsServer().also { System.setProperty("zennonix.baseUrl", it.baseUrl) }
            }
        }

        @JvmStatic
        @AfterClass
        fun stopMeetingService() {
            meetingService?.close()
            wmsService?.close()
            analyticsService?.close()
        }

        fun intentFromProperties(): Intent {
            val app = RuntimeEnvironment.getApplication()
            val intent = Intent(System.getProperty("start.action") ?: Intent.ACTION_MAIN)
            System.getProperty("start.uri")?.let { intent.setAction(System.getProperty("start.action") ?: Intent.ACTION_VIEW).data = Uri.parse(it) }
            System.getProperty("start.extras")?.split(',')?.filter { '=' in it }?.forEach {
                intent.putExtra(it.substringBefore('='), it.substringAfter('='))
            }
            val component = System.getProperty("start.component")
            if (component != null) intent.setClassName(app, component)
            else if (intent.data == null) intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.setPackage(app.packageName)
            if (intent.component == null) {
                val found = app.packageManager.queryIntentActivities(intent, 0).firstOrNull()
                    ?: error("no activity of the manifest handles $intent")
                intent.setClassName(app, found.activityInfo.name)
            }
            return intent
        }

        /** Starts [intent]'s activity and follows the activities it starts (at most 5 hops), letting each screen run 3 s before it counts as staying. */
        fun launch(intent: Intent): Activity {
            var next: Intent? = intent
            var activity: Activity? = null
            var hops = 0
            while (next != null && hops++ < 5) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<out Activity>
                activity = Robolectric.buildActivity(cls, next).setup().get()
                repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
                next = shadowOf(activity).nextStartedActivity
                if (next == null) { // the screen's own timers run on for 3 s, as a splash plays out before its form shows
                    repeat(30) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
                    next = shadowOf(activity).nextStartedActivity
                }
                if (next != null && next.component == null) next = null
            }
            return activity!!
        }

        fun texts(view: View): List<String> {
            val out = ArrayList<String>()
            fun walk(v: View) {
                if (!v.isShown) return
                if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
                else if (v is EditText && !v.hint.isNullOrBlank()) out += "[" + v.hint + "]" // an empty field, by its hint
                if (v is ViewRootForTest) semantics(v.semanticsOwner.unmergedRootSemanticsNode, out)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(view)
            return out
        }

        private fun semantics(node: SemanticsNode, out: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotBlank()) out += it.text }
            node.children.forEach { semantics(it, out) }
        }

        fun shoot(activity: Activity): File {
            val root = activity.window.decorView
            val w = 480; val h = 960
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, w, h)
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start/" + activity.javaClass.simpleName + ".png")
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }
    }
}
