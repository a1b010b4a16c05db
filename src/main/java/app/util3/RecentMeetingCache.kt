/*
 * Keeps the details of the most recent meeting in memory and in PreferenceStore, and uses them to
 * rejoin that meeting. tryJoinRecent checks the banner-close limit, calls loadRecentMeeting to
 * fill the fields from preferences by join type, fetches the meeting details and passes them to
 * routeByStatus, which picks the success or failure callback. resumeRecentMeeting later reads
 * those same fields to start the next screen, using the context and WebinarInterface set by
 * bindContext. All state lives in this singleton, so loadRecentMeeting has to run before
 * resumeRecentMeeting. clearRecentMeeting resets both the stored preferences and the fields.
 */
package app.util3

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.zoho.meeting.data.MeetingDetails
import com.zoho.meeting.view.activity.CredentialActivity
import com.zoho.meeting.view.activity.MainActivity
import java.lang.ref.WeakReference
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import sharedpreference.PreferenceStore

object RecentMeetingCache {


    /**
     * tryJoinRecent and resetBannerCount compare this limit against the stored banner close count.
     */
    const val MAX_BANNER_CLOSES = 3


    /**
     * Set only by routeByStatus when the fetch returns details, and cleared by clearRecentMeeting.
     */
    var meetingDetails: MeetingDetails? = null

    /**
     * Reading this before the first bindContext throws UninitializedPropertyAccessException.
     */
    lateinit var startWebinarInterface: WebinarInterface

    /**
     * -1 means no recent meeting. Each of 1, 2 and 3 picks which preferences loadRecentMeeting
     * reads and which screen resumeRecentMeeting opens.
     */
    var joinType: Int = -1

    /**
     * Weak, so this singleton does not keep an activity alive; resumeRecentMeeting does nothing
     * once the referent has been collected.
     */
    private var contextRef: WeakReference<Context>? = null

    var meetingKey: String? = null
    var username: String? = null
    var digest: String? = null
    var token: String? = null
    var scheme: String? = null
    var host: String? = null
    var meetingPassword: String? = null

    interface WebinarInterface {
        fun launchHostIntent(intent: Intent)
        fun launchJoinIntent(intent: Intent)
    }

    // Callbacks are always delivered on the main thread
    private fun routeByStatus(
        navigateToTargetScreen: () -> Unit,
        navigateToWelcomeScreen: () -> Unit,
        details: MeetingDetails?
    ) {
        // Only non-null details replace the cached meetingDetails. On a null result the previous
        // value stays.
        if (details != null) {
            meetingDetails = details
            // Only the exact status "STARTED" leads to the target screen. Any other status goes to
            // the welcome screen, as a null result does.
            when (details.status) {
                "STARTED" -> Handler(Looper.getMainLooper()).post { navigateToTargetScreen() }
                else -> Handler(Looper.getMainLooper()).post { navigateToWelcomeScreen() }
            }
        } else {
            Handler(Looper.getMainLooper()).post { navigateToWelcomeScreen() }
        }
    }

    fun clearRecentMeeting() {
        PreferenceStore.putInt("recent_meeting_join_type", -1)
        PreferenceStore.putString("recent_meeting_key", null)
        PreferenceStore.putString("recent_meeting_password", null)
        PreferenceStore.putString(MeetingPrefs.recentMeetingUrl, null)
        PreferenceStore.putString("recent_meeting_username", null)
        PreferenceStore.putBoolean("is_co_org", false)
        PreferenceStore.putString("digest_key", null)
        // Resetting the close count to 0 lets tryJoinRecent try again after the next meeting is
        // saved.
        PreferenceStore.putInt("recent_meeting_banner_closed_count", 0)
        meetingDetails = null
        joinType = -1
        meetingKey = null
        username = null
        token = null
        scheme = null
        host = null
        meetingPassword = null
    }

    fun loadRecentMeeting() {
        // The fields below are not reset first, so any field that the chosen branch does not
        // assign keeps its earlier value. For any joinType other than 1, 2 or 3, only joinType
        // itself changes.
        joinType = PreferenceStore.getInt("recent_meeting_join_type", -1)
        when (joinType) {

            1 -> {
                val url = PreferenceStore.getNullableString(MeetingPrefs.recentMeetingUrl, null)
                // toHttpUrlOrNull gives null for a missing or unparsable URL or a non-HTTP scheme,
                // and then none of the fields in the block are set.
                val meetingUri = url?.toHttpUrlOrNull()
                meetingUri?.let { uri ->
                    meetingKey = uri.queryParameter("key")
                    // Tokens longer than 64 characters are truncated
                    token = uri.queryParameter("t")?.let { t ->
                        if (t.length > 64) t.substring(0, 64) else t
                    }
                    scheme = uri.scheme
                    host = uri.host
                    // Type 1 reads the username only when the URL parses.
                    username = PreferenceStore.getNullableString("recent_meeting_username", null)
                }
            }

            2 -> {
                // Type 2 keeps the key and password as plain preferences, not inside a URL.
                meetingKey = PreferenceStore.getNullableString("recent_meeting_key", null)
                username = PreferenceStore.getNullableString("recent_meeting_username", null)
                meetingPassword = PreferenceStore.getNullableString("recent_meeting_password", null)
            }

            3 -> {
                val url = PreferenceStore.getNullableString(MeetingPrefs.recentMeetingUrl, null)
                val meetingUri = url?.toHttpUrlOrNull()
                meetingUri?.let { uri ->
                    meetingKey = uri.queryParameter("key")
                    // Type 3 takes a digest from the URL where type 1 takes a token.
                    // resumeRecentMeeting later saves that digest as "digest_key".
                    digest = uri.queryParameter("digest")
                    scheme = uri.scheme
                    host = uri.host
                }
            }
        }
    }

    fun tryJoinRecent(
        successCallback: () -> Unit,
        failureCallback: () -> Unit,
        forceJoin: Boolean = false
    ) {
        val closeCount = PreferenceStore.getInt("recent_meeting_banner_closed_count", 0)
        // The early returns here call failureCallback at once on the caller's thread. The fetch
        // path instead reaches it through a main-thread post in routeByStatus.
        if (closeCount >= MAX_BANNER_CLOSES && !forceJoin) {
            failureCallback()
            return
        }
        // Loading happens on every attempt, so each call reflects the current preferences.
        loadRecentMeeting()
        val key = meetingKey
        // A key is missing when nothing was stored, when the URL failed to parse, or when the URL
        // has no "key" parameter.
        if (key == null) {
            failureCallback()
            return
        }
        val onDetailsReady: (MeetingDetails?) -> Unit = { details ->
            routeByStatus(
                successCallback,
                failureCallback,
                details
            )
        }
        // All three types make the same fetch call. For any other joinType there is no fetch, and
        // neither callback ever runs.
        when (joinType) {
            1 -> {
                MeetingApiUtils.fetchMeetingDetails(
                    meetingKey = key,
                    password = null,
                    isShortened = null,
                    captchaText = null,
                    captchaDigest = null,
                    meetingDetailsCallback = onDetailsReady
                )
            }

            2 -> {
                MeetingApiUtils.fetchMeetingDetails(
                    meetingKey = key,
                    password = null,
                    isShortened = null,
                    captchaText = null,
                    captchaDigest = null,
                    meetingDetailsCallback = onDetailsReady
                )
            }


            3 -> {
                MeetingApiUtils.fetchMeetingDetails(
                    meetingKey = key,
                    password = null,
                    isShortened = null,
                    captchaText = null,
                    captchaDigest = null,
                    meetingDetailsCallback = onDetailsReady
                )
            }
        }
    }

    fun bindContext(context: Context) {
        contextRef = WeakReference(context)
        // Throws ClassCastException if the context does not implement WebinarInterface. The
        // interface is held strongly, unlike the context, until unbindContext.
        startWebinarInterface = context as WebinarInterface
    }

    fun unbindContext(context: Context) {
        // The check uses equality with the bound context, so unbinding an older activity after a
        // newer one has bound leaves the newer binding in place.
        if (contextRef?.get() == context) {
            contextRef?.clear()
            // The no-op replacement keeps later launches from reaching an unbound activity without
            // throwing.
            startWebinarInterface = object : WebinarInterface {
                override fun launchHostIntent(intent: Intent) {}
                override fun launchJoinIntent(intent: Intent) {}
            }
        }
    }

    fun resumeRecentMeeting(isHost: Boolean) {

        // joinType is only as current as the last loadRecentMeeting or clearRecentMeeting call.
        if (joinType == -1) return

        val ctx = contextRef?.get() ?: return

        when (joinType) {
            3 -> {
                // The "meetingkey" preference is written before the launch, in both branches.
                PreferenceStore.putString("meetingkey", meetingKey)
                PreferenceStore.putString("digest_key", digest)
                PreferenceStore.putBoolean("is_co_org", true)
                // Type 3 is the only path that goes through WebinarInterface. The other types
                // start CredentialActivity straight from the context.
                val intent = if (isHost) MainActivity.hostIntent(ctx) else MainActivity.joinIntent(ctx)
                if (isHost) {
                    startWebinarInterface.launchHostIntent(intent)
                } else {
                    startWebinarInterface.launchJoinIntent(intent)
                }
            }

            else -> {
                PreferenceStore.putString("meetingkey", meetingKey)

                val intent = Intent(ctx, CredentialActivity::class.java).apply {
                    // Each resume gets a freshly generated random id.
                    putExtra(MainActivity.FEATURE_ID_EXTRA, MonitoringUtils.generateRandomId())
                    putExtra(MainActivity.FEATURE_ID_FROM_FB, false)
                    putExtra(MeetingConstants.IntentExtras.IntentExtraNames.resumeRecentMeeting, true)
                }

                if (joinType == 1) {
                    intent.putExtra(MeetingConstants.IntentExtras.IntentExtraNames.linkPasswordKey, true)
                    // The token handed on here is already cut to at most 64 characters by
                    // loadRecentMeeting.
                    intent.putExtra(MainActivity.LINK_PASSWORD_EXTRA, token)
                    ctx.startActivity(intent)
                } else if (joinType == 2) {
                    intent.putExtra(MeetingConstants.IntentExtras.IntentExtraNames.linkPasswordKey, false)
                    ctx.startActivity(intent)
                }
            }
        }
    }



    fun resetBannerCount() {
        val closeCount = PreferenceStore.getInt("recent_meeting_banner_closed_count", 0)
        // Sets the count back to one below the limit, so one more close blocks automatic joins
        // again. For example, a count of 5 becomes 2, and a count of 1 stays 1.
        if (closeCount >= MAX_BANNER_CLOSES) {
            PreferenceStore.putInt("recent_meeting_banner_closed_count", 2)
        }
    }
}
