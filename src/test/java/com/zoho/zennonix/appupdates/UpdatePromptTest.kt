package com.zoho.zennonix.appupdates

import com.zoho.meeting.view.activity.SettingActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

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
}
