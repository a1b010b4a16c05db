package com.zoho.zennonix.appupdates

import analyticsserver.AnalyticsServer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.analytics2.ServiceLocator
import com.google.gson.JsonParser
import com.zoho.meeting.view.activity.SettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import meeting.webinar.WebinarLaunchActivity
import org.json.JSONObject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Job 39: an update the server reports shows the prompt; with no answer the cached one is replayed only when forced (type 3). */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {
    private fun prompted(answer: JSONObject?): Boolean {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        ZennonixInAppUpdates.handleUpdateResponse(screen, answer)
        ShadowLooper.idleMainLooper()
        return screen.supportFragmentManager.findFragmentByTag("appupdatealert") != null
    }

    @Test
    fun liveUpdatePromptsCachedOneOnlyWhenForced() {
        val update = JSONObject("""{"hasupdate":true,"updateid":"u1","alerttype":"1","option":1,"latestversion":"9.0",
            "customstoreurl":"market://details?id=x","popupinfo":{"title":"New version","updatenow":"Update"}}""")
        assertEquals(listOf(true, false), listOf(prompted(update), prompted(null)))
        assertEquals(true, prompted(update.put("alerttype", "3")) && prompted(null))
    }

    /**
     * The webinar launch screen's join flow: an update the analytics server offers for this app version, once the SDK's
     * update fetch (getupdates) has published it, is asked for afresh and prompted.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the launcher's splash plays where views draw
    fun webinarLaunchPromptsTheOfferedUpdate() = AnalyticsServer().use { server ->
        System.setProperty("zennonix.baseUrl", server.baseUrl)
        try {
            val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(net).setNetworkCapabilities(net.activeNetwork, online)
            // the device row is written by the start in the background
            repeat(50) { if (runBlocking { ServiceLocator.deviceStore.getDeviceInfo() } == null) Thread.sleep(100) }
            val version = runBlocking { ServiceLocator.deviceStore.getDeviceInfo() }!!.zennonixAppVersionId ?: ""
            server.updates[version] = JsonParser.parseString("""{"appupdate":{"hasupdate":true,"updateid":"u2","alerttype":"1",
                "option":1,"latestversion":"9.1","customstoreurl":"market://details?id=x","popupinfo":{"title":"New version"}}}""").asJsonObject
            // the SDK's update fetch, as the app's launch runs it (another fetch less than 15 s before holds this one back)
            val state = ServiceLocator.fileStore.getInAppUpdateState()
            for (i in 0 until 40) {
                if (state.value?.optBoolean("hasupdate") == true) break
                CoroutineScope(Dispatchers.IO).launch { ServiceLocator.fileStore.fetchAndDispatchUpdates(false) }
                repeat(5) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
            }
            // installed from the store, as the check reads (Robolectric knows no installer until told)
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
            // the launcher's join flow asks once its splash has played out
            val launcher = Robolectric.buildActivity(WebinarLaunchActivity::class.java).setup().get()
            for (i in 0 until 100) {
                if (launcher.supportFragmentManager.findFragmentByTag("appupdatealert") != null) break
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            assertEquals(true, launcher.supportFragmentManager.findFragmentByTag("appupdatealert") != null)
        } finally {
            System.clearProperty("zennonix.baseUrl")
        }
    }
}
