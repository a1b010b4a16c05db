package com.zoho.meeting.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import app.util3.joinZvpSession
import app.events.handlers.MeetingHandlerImpl
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import kotlinx.coroutines.launch
import app.util3.MeetingConstants
import com.zoho.meeting.R
import sharedpreference.PreferenceStore

/**
 * Asks a guest for the name (and e-mail) to join the stored meeting ("meetingkey", or the key
 * the opener passes as MeetingConstants.IntentExtras.meetingKeyKey; a known name comes as
 * "USER_NAME") with. The name is kept as "username", the address as "useremail", and the opener
 * gets RESULT_OK with the name (a guest who came by a join link joins the meeting, with the meeting's password
 * when one is typed: the link carries none); an empty name or a malformed address is refused on its field.
 */
class CredentialActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credential)
        val nameField = ActivityCompat.requireViewById<EditText>(this, R.id.credentialName)
        val emailField = ActivityCompat.requireViewById<EditText>(this, R.id.credentialEmail)
        intent.getStringExtra(MeetingConstants.IntentExtras.meetingKeyKey)?.let { PreferenceStore.putString("meetingkey", it) }
        ActivityCompat.requireViewById<TextView>(this, R.id.credentialMeeting).text =
            getString(R.string.credential_meeting, PreferenceStore.getStringOrDefault("meetingkey", ""))
        nameField.setText(intent.getStringExtra("USER_NAME") ?: PreferenceStore.getStringOrDefault("username", ""))
        emailField.setText(PreferenceStore.getStringOrDefault("useremail", ""))
        // A guest who came by a meeting's join link joins from here: the meeting's password (if it has one) is asked too.
        val joinsByLink = intent.getBooleanExtra(MeetingConstants.IntentExtras.isFromDeeplink, false) &&
            !intent.getBooleanExtra(MainActivity.isWebinarExtra, false)
        val passwordField = ActivityCompat.requireViewById<EditText>(this, R.id.password_edittext)
        passwordField.visibility = if (joinsByLink) View.VISIBLE else View.GONE

        ActivityCompat.requireViewById<View>(this, R.id.credentialJoin).setOnClickListener {
            val name = nameField.text.toString().trim()
            val email = emailField.text.toString().trim()
            when {
                name.isEmpty() -> nameField.error = getString(R.string.credential_name_missing)
                email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches() ->
                    emailField.error = getString(R.string.credential_email_invalid)
                else -> {
                    PreferenceStore.putString("username", name)
                    PreferenceStore.putString("useremail", email)
                    if (joinsByLink) joinStoredMeeting(name, passwordField.text.toString().ifEmpty { null })
                    else {
                        setResult(Activity.RESULT_OK, Intent().putExtra(NAME_RESULT, name))
                        finish()
                    }
                }
            }
        }
    }

    /**
     * A guest who came by a meeting's join link (no opener waits for the name) joins the stored meeting under that name
     * through the app's starter (joinZvpSession) with the link it came with and the typed password; the form closes once
     * joined, a refused join is shown.
     */
    private fun joinStoredMeeting(name: String, password: String?) {
        MeetingHandlerImpl.handler.getSdk().setDisplayName(name)
        lifecycleScope.launch {
            joinZvpSession(
                this@CredentialActivity, IAMOAuth2SDK.getInstance(this@CredentialActivity),
                PreferenceStore.getStringOrDefault("meetingkey", ""), intent.getStringExtra("incomingIntent").orEmpty(), password,
                lifecycleScope, { finish() },
                { Toast.makeText(this@CredentialActivity, R.string.common_error_occurred, Toast.LENGTH_LONG).show() }
            )
        }
    }

    companion object {
        /** The name the guest joins with, in the result intent. */
        const val NAME_RESULT = "NAME"
    }
}
