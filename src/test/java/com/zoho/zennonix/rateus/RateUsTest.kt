package com.zoho.zennonix.rateus

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity
import org.junit.Assert.assertEquals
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
}
