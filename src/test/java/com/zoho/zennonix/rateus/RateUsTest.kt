package com.zoho.zennonix.rateus

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.analytics2.ServiceLocator
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity
import lifecycle.FragmentEvent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rate-us prompt offers "Rate us" while the feedback module is loaded (at the app's start); it opens the feedback form from the ratings source. */
@RunWith(RobolectricTestRunner::class)
class RateUsTest {
    @Test
    fun rateUsOpensTheFeedbackForm() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val prompt = Class.forName("app.rateus.RatingsDialogFragment").getDeclaredConstructor().newInstance() as DialogFragment
        prompt.show(activity.supportFragmentManager, "appticsrateus")
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(IZAFeedbackActivity::class.java.name, next.component!!.className)
        assertEquals("2", next.getStringExtra("source"))
    }

    /** The module's own criteria: a screen asked for twice shows no prompt on the first visit and the prompt on the second. */
    @Test
    fun promptShowsOnceTheScreenCriteriaIsMet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().get()
        val ratings = ZennonixInAppRatings
        val pm = shadowOf(ratings.context.packageManager)
        val pkg = ratings.context.packageName
        pm.setInstallSourceInfo(pkg, "com.android.vending", "com.android.vending")
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg"))
        pm.addResolveInfoForIntent(store, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" } })
        ratings.resetProgress()
        ratings.parseCriteria(JSONObject("""{"criteria":{"hitbased":[{"criteriaid":7,"anchorpoint":{},
            "screenconf":[{"weightage":2,"screens":[{"name":"androidx.appcompat.app.AppCompatActivity"}]}]}]}}"""))
        // every earlier test's application registered its own listeners: keep only this module's one
        ZennonixModule.activityLifecycleListeners.clear()
        ZennonixModule.addActivityLifecycleListener(ratings.getModuleActivityLifeCycle())
        fun visit(): Boolean {
            ServiceLocator.storageManager.init(activity) // the screen comes to the front
            shadowOf(Looper.getMainLooper()).idle()
            return activity.supportFragmentManager.findFragmentByTag("appticsrateus") != null
        }
        assertFalse(visit())
        assertTrue(visit())
    }

    /** Score-based sets are scored one by one: hits on the first set's screen do not meet a later set's lower goal. */
    @Test
    fun aSetsScoreDoesNotCarryIntoTheNextSet() {
        val ratings = ZennonixInAppRatings
        ratings.resetProgress()
        ratings.parseCriteria(JSONObject("""{"criteria":{"scorebased":[
            {"criteriaid":7,"goalscore":100,"anchorpoint":{},"screenconf":[{"weightage":2,"screens":[{"name":"Home"}]}]},
            {"criteriaid":8,"goalscore":3,"anchorpoint":{},"screenconf":[{"weightage":1,"screens":[{"name":"Other"}]}]}]}}"""))
        ratings.automaticPromptsDisabled = true // the hits are only counted
        try {
            ratings.onScreenTriggered("Home")
            ratings.onScreenTriggered("Home")
        } finally {
            ratings.automaticPromptsDisabled = false
        }
        assertEquals(0L, ratings.checkCriteria())
    }

    /** A fragment's screen counts once a visit: its stop is no second visit towards the criteria. */
    @Test
    fun aFragmentsStopIsNoSecondVisit() {
        val ratings = ZennonixInAppRatings
        ratings.resetProgress()
        ratings.parseCriteria(JSONObject("""{"criteria":{"hitbased":[{"criteriaid":7,"anchorpoint":{},
            "screenconf":[{"weightage":2,"screens":[{"name":"androidx.fragment.app.Fragment"}]}]}]}}"""))
        ZennonixModule.fragmentLifeCycleListener.clear()
        ZennonixModule.addFragmentLifecycleListener(ratings.getModuleFragmentLifeCycle())
        val shown = Fragment()
        ratings.automaticPromptsDisabled = true // the visits are only counted
        try {
            ServiceLocator.storageManager.notifyFragmentListeners(FragmentEvent.ON_START, shown)
            ServiceLocator.storageManager.notifyFragmentListeners(FragmentEvent.ON_STOP, shown)
        } finally {
            ratings.automaticPromptsDisabled = false
        }
        assertEquals(0L, ratings.checkCriteria())
    }
}
