/*
 * Builds meeting invitations for the clipboard or a share action and keeps per-meeting preferences
 * in local storage. copyMeetingInvite formats the start time in the meeting's own region, has
 * MeetingShareUtil build the invite text and hands it to copyToClipBoard, while sendMeetingInvite
 * passes the whole job to MeetingShareUtil and routes its errors to reportShareError.
 * saveMeetingPreference and loadMeetingPreference form a pair around the key
 * "<meetingKey>_MEETING_PREFERENCE". One turns enabled options into string flags in a JSON
 * PreferenceSettings, and the other reads the same flags back, so a flag name changed in one must
 * change in both.
 */
package presentation.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.audio2.AudioPrefs
import app.audio2.MeetingShareUtil
import app.audio2.SdkLogger
import app.audio2.formatDateInZone
import app.session.model.MeetingDetails2
import com.google.gson.Gson
import com.zoho.meeting.sdk.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import meeting.RtcpMeetingPreference
import session.signaling.PreferenceSettings
import sharedpreference.PreferenceUtil
import java.util.TimeZone

object CommonUtil {

    fun reportShareError(e: Exception) {
        SdkLogger.logException("shareMeetingLink", "shareMeetingLink", e)
    }

    fun copyMeetingInvite(
        meetingDetail: MeetingDetails2,
        context: Context,
        includeExtras: Boolean,
        appName: String
    ) {
        val presenterName = meetingDetail.presenterName
        val topic = meetingDetail.topic
        // The non-null assertion throws if the meeting has no join link, before any text is built
        // or copied.
        val joinLink = meetingDetail.joinLink!!
        val meetingKey = meetingDetail.meetingKey
        val pwd = meetingDetail.pwd
        val startTime = meetingDetail.startDateTimeInMilli
        // An unrecognised region ID makes TimeZone.getTimeZone fall back to GMT, so the time is
        // shown in GMT while the label still names the stored region.
        val timeZone = TimeZone.getTimeZone(meetingDetail.timezoneRegion)
        val formattedDate = formatDateInZone(startTime, timeZone)
        // The time argument appends the region name in parentheses to the formatted date, for
        // example "<formatted date> (Asia/Kolkata)".
        val inviteText = MeetingShareUtil.buildInviteText(
            context,
            presenterName,
            topic,
            joinLink,
            meetingKey,
            pwd,
            "$formattedDate (${meetingDetail.timezoneRegion})",
            MeetingShareUtil.formatHoursMinutes(context, meetingDetail.duration),
            includeExtras,
            appName
        )
        val label: String = context.getString(R.string.copy_invite_label)

        copyToClipBoard(context, inviteText, label)

    }

    fun copyToClipBoard(context: Context, text: String, label: String) {
        // The clipboard write runs in a new coroutine on the main thread, so this method returns
        // before the clip is actually set.
        CoroutineScope(Dispatchers.Main).launch {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(label, text)
            clipboardManager.setPrimaryClip(clipData)
        }
    }

    fun loadMeetingPreference(
        currentPreference: RtcpMeetingPreference,
        meetingKey: String,
        clientId: String
    ): RtcpMeetingPreference {
        // The result starts from the current preference, and each copy replaces only the fields
        // found in storage, so anything not stored keeps its current value.
        var updatedPreference = currentPreference

        // Retrieve the preference JSON from local storage
        val json = PreferenceUtil.getStringOrNull(
            PreferenceUtil.sdkPrefs,
            "${meetingKey}_MEETING_PREFERENCE"
        )
        // When nothing is stored, json is null and Gson returns null, so only the high-pass filter
        // line below changes the result.
        val preferenceSettings = Gson().fromJson(json, PreferenceSettings::class.java)

        preferenceSettings?.let { settings ->
            // Update conserve bandwidth, notify entry/exit, and play sound based on saved settings
            settings.meetingPreferences?.let { meetingPreferenceSet ->
                updatedPreference = updatedPreference.copy(
                    isConserveBandwidthEnabled = meetingPreferenceSet.contains(
                        "CONSERVE_BANDWIDTH"
                    ),
                    notifyParticipantEntryExit = meetingPreferenceSet.contains(
                        "ATTENDEE_ENTRY_EXIT_NOTIFICATION"
                    ),
                    playParticipantEntryExitSound = meetingPreferenceSet.contains(
                        "ENTRY_EXIT_SOUND"
                    )
                )
            }

            // Update play chat notification sound based on saved settings
            settings.chatSoundPreferences?.let { chatPreferenceSoundSet ->
                val clientSoundPreferences = chatPreferenceSoundSet[clientId]
                // The chat sound is only changed when an entry exists for this clientId; with no
                // entry it keeps its current value.
                clientSoundPreferences?.let { soundPreferences ->
                    updatedPreference = updatedPreference.copy(
                        playChatNotificationSound = soundPreferences.contains(
                            "CHAT_SOUND"
                        )
                    )
                }
            }
        }
        // Update high pass filter based on current application preferences
        updatedPreference = updatedPreference.copy(highPassFilterEnabled = AudioPrefs.isHighPassFilterEnabled())
        // The high-pass filter always comes from AudioPrefs and is never read from the stored
        // JSON.
        return updatedPreference
    }

    fun sendMeetingInvite(
        meetingDetail: MeetingDetails2,
        context: Context,
        includeExtras: Boolean,
        useChooser: Boolean,
        appName: String
    ) {
        // Any share failure goes to reportShareError, which logs it under the "shareMeetingLink"
        // tag.
        MeetingShareUtil.shareMeeting(
            context, meetingDetail, includeExtras, useChooser, appName
        ) { e -> reportShareError(e) }
    }

    fun saveMeetingPreference(
        meetingPreference: RtcpMeetingPreference,
        meetingKey: String,
        clientId: String
    ) {
        // Only enabled options are added, so on load a missing flag means false.
        val meetingPreferenceSet = mutableListOf<String>()
        val chatPreferenceSoundSet = mutableListOf<String>()

        // Add preference settings based on meeting preference state
        if (meetingPreference.isConserveBandwidthEnabled)
            meetingPreferenceSet.add("CONSERVE_BANDWIDTH")

        if (meetingPreference.notifyParticipantEntryExit)
            meetingPreferenceSet.add("ATTENDEE_ENTRY_EXIT_NOTIFICATION")

        if (meetingPreference.playParticipantEntryExitSound)
            meetingPreferenceSet.add("ENTRY_EXIT_SOUND")

        if (meetingPreference.playChatNotificationSound)
            chatPreferenceSoundSet.add("CHAT_SOUND")

        // Store settings in a PreferenceSettings object
        val preferenceSettings = PreferenceSettings().apply {
            meetingPreferences = meetingPreferenceSet
            // The map holds only this clientId, so saving replaces entries stored for other
            // clients under the same meeting key. For example, if client "a" saves and then "b"
            // saves, a later load for "a" finds no entry and keeps its current chat sound.
            chatSoundPreferences = mapOf(clientId to chatPreferenceSoundSet)
        }

        // Save preference to local storage with the meeting key
        PreferenceUtil.putValue(
            PreferenceUtil.sdkPrefs,
            "${meetingKey}_MEETING_PREFERENCE",
            Gson().toJson(preferenceSettings)
        )
    }
}
