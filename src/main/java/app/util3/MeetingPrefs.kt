/*
 * Names the preference keys the app reads and writes, and keeps timed expiry entries for recording
 * alerts and consent notifications in string sets in PreferenceStore. Each add method stores a
 * one-property JSON string that maps a key to the current time plus one day. Each prune method
 * reads the matching set and copies it, drops the entries that hold no future timestamp, and
 * writes the copy back. It then reports whether a live entry matches the key it was given. Adds
 * and prunes for one kind of entry share one set key, so the webinar check depends on the key
 * format that addWebinarConsentEntry writes.
 */
package app.util3

import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlin.jvm.internal.Ref
import sharedpreference.PreferenceStore

/**
 * Holds shared-preference keys and helpers for the recording alert and
 * consent expiry entries stored in the preferences.
 */
class MeetingPrefs {
    companion object {
        /**
         * Declared var, so the key string can be reassigned at runtime, which changes where this
         * value is stored. The same holds for regKey, registerKey and isShortenDeeplinkActivity.
         */
        @JvmStatic
        var recentMeetingUrl = "recent_meeting_url"

        @JvmField
        val recentMeetingKey = "recent_meeting_key"

        @JvmField
        val recentMeetingPassword = "recent_meeting_password"

        @JvmField
        val recentMeetingJoinType = "recent_meeting_join_type"
        @JvmField
        val recentMeetingUsername = "recent_meeting_username"

        @JvmField
        val recentMeetingBannerClosedCount = "recent_meeting_banner_closed_count"

        @JvmField
        val tParam = "t_param"

        @JvmField
        val isAnonymous = "is_anonymous"

        @JvmField
        val webinarJoinErrorMessage = "webinar_join_error_message"

        @JvmField
        val isMeetingPaidAndTrialUser = "is_meeting_paid_and_trial_user"

        @JvmField
        val isPaidUser = "is_paid_user"

        @JvmField
        val userLicenced = "user_licenced"

        @JvmField
        val isCoOrg = "is_co_org"

        @JvmField
        val superAdminZuid = "super_admin_zuid"

        @JvmField
        val digestKey = "digest_key"

        @JvmStatic
        var regKey = "reg-key"

        @JvmField
        val webinarToken = "webinar_token"

        @JvmField
        val isZvpMeeting = "is_zvp_meeting"

        @JvmField
        val isRecurringMeeting = "is_recurring_meeting"

        @JvmField
        val sessionDuration = "session_duration"

        @JvmField
        val sessionExpiry = "session_expiry"

        @JvmField
        val sessionExpiryDoNotShowAgainCheckbox = "session_expiry_do_not_show_again_checkbox"

        /**
         * Returns false when the checkbox flag has never been stored.
         */
        fun isSessionExpiryDoNotShowAgain(): Boolean {
            return PreferenceStore.getBoolean2(
                sessionExpiryDoNotShowAgainCheckbox,
                false
            )
        }

        @JvmField
        val freeUserSessionExpiryDuration = "free_user_session_expiry_duration"

        @JvmField
        val freeUserParticipantLimit = "free_user_participant_limit"

        @JvmField
        val micPermissionNeverRequested = "mic_permission_never_requested"

        @JvmField
        val cameraPermissionNeverRequested = "camera_permission_never_requested"

        @JvmField
        val recordingConsentNotificationExpiry = "recording_consent_notification_expiry"

        @JvmField
        val recordingStartAlertDialogueExpiry = "recording_start_alert_dialogue_expiry"

        @JvmField
        val recordingStopAlertDialogueExpiry = "recording_stop_alert_dialogue_expiry"

        @JvmField
        val recordingConsentNotificationExpiryForWebinar =
            "recording_consent_notification_expiry_for_webinar"

        /**
         * This is 86,400,000 milliseconds as an Int. The add methods add it to a Long timestamp,
         * so the sum is computed as a Long.
         */
        @JvmField
        val oneDayMillis = 24 * 60 * 60 * 1000

        /**
         * Read by getUsername.
         */
        @JvmField
        val usernameKey = "username"

        @JvmField
        val isAdmin = "is_admin"

        @JvmField
        val meetingKeyName = "meetingkey"

        @JvmField
        val hasToLogout = "HAS_TO_LOGOUT"

        @JvmStatic
        var registerKey = "registerkey"

        @JvmField
        val isRootedMessageAccepted = "IS_ROOTED_MESSAGE_ACCEPTED"

        @JvmField
        val firstOpen = "firstopen"

        @JvmField
        val audioOutputMuted = "audio_output_muted"

        @JvmField
        val orgMemberCount = "org_member_count"

        @JvmField
        val cohostLimit = "cohost_limit"

        @JvmField
        val avrFeatureId = "avr_feature_id"

        @JvmField
        val appInstallPrefs = "app_install_prefs"

        @JvmField
        val ssrFeatureId = "ssr_feature_id"

        @JvmField
        val organizationMembersDataCurrentIndex = "organization_members_data_current_index"

        @JvmField
        val permissionStatus = "permissionstatus"

        @JvmField
        val isMigrating = "is_migrating"

        @JvmField
        val destroyKey = "destroy"

        @JvmField
        val userInfo = "userinfo"

        @JvmField
        val userZsoid = "user_zsoid"

        /** The user's plan (its edition) as the user's details name it. */
        @JvmField
        val userEdition = "user_edition"

        @JvmField
        val joineeZsoid = "joinee_zsoid"

        @JvmField
        val serverTimeDiff = "servertimediff"

        @JvmField
        val startMeetingTrackingId = "startmeetingtrackingid"

        @JvmField
        val clientId = "cid"

        @JvmField
        val accountsUrl = "accounts_url"

        @JvmField
        val debugUrl = "debug_url"

        @JvmField
        val isCnPrivacyPolicyAccepted = "IS_CN_PRIVACY_POLICY_ACCEPTED"

        @JvmField
        val presenterTrackingId = "presenter_tracking_id"

        @JvmField
        val iamToken = "iam_token"

        @JvmField
        val ratingAskedTime = "rating_asked_time"

        @JvmField
        val cdEnabled = "cd_enabled"

        @JvmField
        val debugOptionsEnabled = "debug_options_enabled"

        @JvmStatic
        var isShortenDeeplinkActivity = "is_shorten_deeplink_activity"

        @JvmField
        val isDcMigrationEnabled = "is_dc_migration_enabled"

        /**
         * Returns the stored name, the empty default when nothing is stored, or an empty string
         * when the store throws, because the exception is swallowed.
         */
        fun getUsername(): String {
            try {
                return PreferenceStore.getStringOrDefault(usernameKey, "")
            } catch (e: Exception) {
            }
            return ""
        }

        /**
         * With isStart true it prunes the start-alert set, otherwise the stop-alert set. It
         * returns true when an entry for meetingKey still has an unexpired timestamp, which
         * callers can use to decide whether the alert was already shown within the last day.
         */
        fun pruneAlertEntries(meetingKey: String, isStart: Boolean): Boolean {
            // A mutable holder that starts false, so the removeAll lambda can raise the flag while
            // it filters.
            val isShowRecordingAlertDialog = Ref.BooleanRef()
            val prefs = PreferenceStore
            val recordingAlertDialogueExpiry = if (isStart) prefs.getStringSet(
                recordingStartAlertDialogueExpiry, HashSet()
            ) else prefs.getStringSet(recordingStopAlertDialogueExpiry, HashSet())
            // Edits happen on a copy, and the stored set is replaced only by the putStringSet
            // below.
            val set = HashSet(recordingAlertDialogueExpiry)
            // The predicate runs for every entry. Any live entry can set the flag, and because the
            // flag only ever moves from false to true, the iteration order of the HashSet does not
            // change the result.
            set.removeAll { checkAlertExpired(isShowRecordingAlertDialog, meetingKey, it) }
            if (isStart) {
                prefs.putStringSet(recordingStartAlertDialogueExpiry, set)
            } else {
                prefs.putStringSet(recordingStopAlertDialogueExpiry, set)
            }
            // Expired entries are already written back at this point, so pruning happens even when
            // the result is false.
            return isShowRecordingAlertDialog.element
        }

        // True when no timestamp in the entry lies in the future; flags a live entry for meetingKey.
        private fun checkAlertExpired(
            isShowRecordingAlertDialog: Ref.BooleanRef,
            meetingKey: String,
            entry: String
        ): Boolean {
            // An entry that does not parse as a JSON object makes fromJson throw, and the
            // exception leaves pruneAlertEntries with nothing written back.
            val json: JsonObject = Gson().fromJson(entry, JsonObject::class.java)
            var isRejected = true
            // The add methods write one property per entry, but every property is checked. The
            // entry survives if any one of its timestamps lies in the future.
            for ((key, value) in json.entrySet()) {
                val origin = value?.asLong
                // Example with now at 1,000: the entry {"m1":2000} is kept and sets the flag when
                // meetingKey is "m1", while {"m1":500} is removed.
                if (origin != null && origin > System.currentTimeMillis()) {
                    // Once the flag is true it stays true, so a later non-matching live entry
                    // cannot clear it.
                    if (!isShowRecordingAlertDialog.element) isShowRecordingAlertDialog.element =
                        meetingKey == key
                    isRejected = false
                }
            }
            return isRejected
        }

        /**
         * Same flow as pruneAlertEntries over the single consent set, matching on sessionKey.
         */
        fun pruneConsentNotifications(sessionKey: String): Boolean {
            val isShowRecordingNotification = Ref.BooleanRef()
            val prefs = PreferenceStore
            val recordingConsentNotificationExpirySet =
                prefs.getStringSet(recordingConsentNotificationExpiry, HashSet())
            val set = HashSet(recordingConsentNotificationExpirySet)
            set.removeAll { checkConsentExpired(isShowRecordingNotification, sessionKey, it) }
            prefs.putStringSet(recordingConsentNotificationExpiry, set)
            return isShowRecordingNotification.element
        }

        /**
         * Returns true, meaning the entry is removed, when no property holds a timestamp later
         * than now. A live property whose key equals sessionKey sets the shared flag.
         */
        private fun checkConsentExpired(
            isShowRecordingNotification: Ref.BooleanRef,
            sessionKey: String,
            entry: String
        ): Boolean {
            val json: JsonObject = Gson().fromJson(entry, JsonObject::class.java)
            var isRejected = true
            for ((key, value) in json.entrySet()) {
                val origin = value?.asLong
                if (origin != null && origin > System.currentTimeMillis()) {
                    if (!isShowRecordingNotification.element) isShowRecordingNotification.element =
                        sessionKey == key
                    isRejected = false
                }
            }
            return isRejected
        }

        /**
         * Same flow over the webinar consent set. A match needs both userId and sessionKey to
         * equal the pair stored in the entry's key.
         */
        fun pruneWebinarConsentNotifications(sessionKey: String, userId: String): Boolean {
            val isShowRecordingNotification = Ref.BooleanRef()
            val prefs = PreferenceStore
            val recordingConsentNotificationExpiryForWebinarSet =
                prefs.getStringSet(recordingConsentNotificationExpiryForWebinar, HashSet())
            val set = HashSet(recordingConsentNotificationExpiryForWebinarSet)
            set.removeAll {
                checkWebinarConsentExpired(
                    isShowRecordingNotification,
                    sessionKey,
                    userId,
                    it
                )
            }
            prefs.putStringSet(recordingConsentNotificationExpiryForWebinar, set)
            return isShowRecordingNotification.element
        }

        // Keys have the form "(userId, sessionKey)", as written by addWebinarConsentEntry.
        private fun checkWebinarConsentExpired(
            isShowRecordingNotification: Ref.BooleanRef,
            sessionKey: String,
            userId: String,
            entry: String
        ): Boolean {
            val json: JsonObject = Gson().fromJson(entry, JsonObject::class.java)
            var isRejected = true
            for ((key, value) in json.entrySet()) {
                // Drops the surrounding parentheses and splits on a comma and a space. For
                // example, "(u7, s3)" gives ids[0] as "u7" and ids[1] as "s3".
                val ids = key.substring(1, key.length - 1).split(", ")
                val origin = value?.asLong
                if (origin != null && origin > System.currentTimeMillis()) {
                    if (!isShowRecordingNotification.element) isShowRecordingNotification.element =
                        sessionKey == ids[1] && userId == ids[0]
                    isRejected = false
                }
            }
            return isRejected
        }

        /**
         * Appends an entry such as {"m1":now+86400000} to the start or stop set. Adding the same
         * meetingKey in a later millisecond produces a different string, so the older entry stays
         * until a prune removes it.
         */
        fun addAlertEntry(meetingKey: String, isStart: Boolean) {
            val json = JsonObject()
            // The expiry is computed once, here, and later compared against
            // System.currentTimeMillis() by the prune methods.
            json.addProperty(meetingKey, System.currentTimeMillis() + oneDayMillis)
            val entry = Gson().toJson(json)
            // Each branch reads, copies, adds to and writes back its own set, so start and stop
            // entries never mix.
            if (isStart) PreferenceStore.run {
                val recordingAlertDialogueExpiry =
                    getStringSet(recordingStartAlertDialogueExpiry, HashSet())
                val newSet = HashSet(recordingAlertDialogueExpiry)
                newSet.add(entry)
                putStringSet(recordingStartAlertDialogueExpiry, newSet)
            } else PreferenceStore.run {
                val recordingAlertDialogueExpiry =
                    getStringSet(recordingStopAlertDialogueExpiry, HashSet())
                val newSet = HashSet(recordingAlertDialogueExpiry)
                newSet.add(entry)
                putStringSet(recordingStopAlertDialogueExpiry, newSet)
            }

        }

        /**
         * Adds a one-day consent entry for sessionKey, which pruneConsentNotifications later
         * matches.
         */
        fun addConsentEntry(sessionKey: String) {
            val json = JsonObject()
            json.addProperty(sessionKey, System.currentTimeMillis() + oneDayMillis)
            val entry = Gson().toJson(json)
            PreferenceStore.run {
                val recordingConsentNotificationExpirySet =
                    getStringSet(recordingConsentNotificationExpiry, HashSet())
                val newSet = HashSet(recordingConsentNotificationExpirySet)
                newSet.add(entry)
                putStringSet(recordingConsentNotificationExpiry, newSet)
            }
        }

        fun addWebinarConsentEntry(sessionKey: String, userId: String) {
            val json = JsonObject()
            // Pair.toString produces "(userId, sessionKey)", the exact form that
            // checkWebinarConsentExpired strips and splits.
            json.addProperty(Pair(userId, sessionKey).toString(), System.currentTimeMillis() + oneDayMillis)
            val entry = Gson().toJson(json)
            // Read, copy, add and write back, in the same order as the other add methods.
            PreferenceStore.run {
                val recordingConsentNotificationExpiryForWebinarSet =
                    getStringSet(recordingConsentNotificationExpiryForWebinar, HashSet())
                val newSet = HashSet(recordingConsentNotificationExpiryForWebinarSet)
                newSet.add(entry)
                putStringSet(recordingConsentNotificationExpiryForWebinar, newSet)
            }
        }
    }
}
