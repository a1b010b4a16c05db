/*
 * Fills CredentialActivity's name and email fields and clicks join twice. "ana@" sets an error on
 * the email field and the activity stays open. A full address makes the activity finish with
 * RESULT_OK and stores the name under "username" in PreferenceStore.
 */
package com.zoho.meeting.view.activity

import android.app.Activity
import android.widget.EditText
import com.zoho.meeting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sharedpreference.PreferenceStore

/** A guest joins only with a name and, when given, a well-formed address; the name is kept. */
@RunWith(RobolectricTestRunner::class)
class CredentialActivityTest {
    @Test
    fun refusesAMalformedAddressThenKeepsTheName() {
        val activity = Robolectric.buildActivity(CredentialActivity::class.java).setup().get()
        activity.requireViewById<EditText>(R.id.credentialName).setText("Ana")
        val email = activity.requireViewById<EditText>(R.id.credentialEmail)
        email.setText("ana@")
        activity.requireViewById<android.view.View>(R.id.credentialJoin).performClick()
        // A non-null error on the field, with the activity not finishing, is how the refusal
        // shows.
        assertNotNull(email.error)
        assertFalse(activity.isFinishing)

        email.setText("ana@example.org")
        activity.requireViewById<android.view.View>(R.id.credentialJoin).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The "" default makes a missing key fail as a mismatch with "Ana".
        assertEquals("Ana", PreferenceStore.getStringOrDefault("username", ""))
    }
}
