/*
 * Checks that the manifest's launcher activity, started through Start.launch, ends on
 * SplashActivity with the join container visible; no user is signed in beforehand, so the app
 * starts in its signed-out state.
 */
package com.zoho.meeting

import android.content.Intent
import android.view.View
import com.zoho.meeting.view.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app starts as Start does: a signed-out user stays on the launcher's join screen. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun signedOutUserReachesTheJoinScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the test unless exactly one activity of the package answers the launcher
        // intent, and its class becomes the explicit component that Start.launch needs.
        intent.setClassName(app, app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name)
        // launch follows any activity the splash starts, so the next assertion holds only if the
        // splash stays on screen.
        val activity = Start.launch(intent)
        assertTrue(activity is SplashActivity)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.joinMeetingContainer).visibility)
    }
}
