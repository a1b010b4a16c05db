/*
 * Maps each AnalyticsEvent to the name it is recorded under and sends that name with a small JSON
 * payload. logEvent returns at once unless AppUtils.shouldShowPrivacyPolicy2() is true. Otherwise
 * it builds a fresh JSONObject from the meeting key, attendee id and detail pairs, chooses the
 * name in one when over the event, and passes both to Analytics.trackEvent. Names come either from
 * constants in the AnalyticsEvents groups or from string literals shaped as NAME-Group. Nothing is
 * kept between calls, so callers need no set-up and may log in any order.
 */
package app.util3

import app.analytics.AnalyticsEvents.AndroidPostSessionFeedbackEvents
import app.analytics.AnalyticsEvents.InSessionEvents
import app.analytics.AnalyticsEvents.MvfSessionScreenEvents
import app.analytics.AnalyticsEvents.SessionPreferenceEvents
import app.meeting.schedule.AnalyticsEvent
import org.json.JSONObject

/**
 * Holds no fields; every call works only on its arguments and on a JSONObject it creates itself.
 */
object EventLogger {

    /**
     * Used to log the given [event] type via [Analytics] to track user event.
     *
     * @param event analytics event type.
     * @param meetingKey Key of the meeting.
     * @param attendeeId Id of the attendee, if applicable, otherwise null.
     * @param details Details of the event to be logged.
     */
    fun logEvent(event: AnalyticsEvent, meetingKey: String? = null, attendeeId: String? = null, details: JSONObject? = null) {

        // When this check returns false, nothing is built or sent, so the when below and
        // trackEvent run only after it passes. Its result is read again on each call rather than
        // cached here.
        if(!AppUtils.shouldShowPrivacyPolicy2()) return
        // Every parameter but event defaults to null. So logEvent(AnalyticsEvent.SS_TERMINATE)
        // sends an empty payload, while logEvent(AnalyticsEvent.CHAT_BUTTON_TAPPED, "k1") sends
        // {"meetingKey":"k1"}.
        val eventValues = JSONObject()
        // The apply block runs only for a non-null key, so a missing key is left out of the
        // payload instead of being stored as null.
        meetingKey?.apply {
            eventValues.put("meetingKey", meetingKey)
        }

        // Same rule as the meeting key: attendeeId appears only when the caller passes one.
        attendeeId?.apply {
            eventValues.put("attendeeId", attendeeId)
        }

        // Detail pairs are copied after the two fixed fields, and put replaces an existing
        // mapping, so a details entry named meetingKey overrides the meetingKey argument. For
        // meetingKey "k1" and details {"meetingKey":"k2","tab":"chat"}, the payload is
        // {"meetingKey":"k2","tab":"chat"}.
        details?.apply {
            // Each value goes through getString, so what is stored under a key is a String rather
            // than the original JSON value. The details object itself is only read, never changed.
            keys().forEach { key->
                eventValues.put(key, getString(key))
            }
        }

        // Starts empty and is overwritten by the matching branch; a branch that assigns nothing
        // leaves it at this value when trackEvent runs.
        var eventName = ""

        // Each branch only sets eventName and none returns early, so the payload built above is
        // sent whichever branch is taken.
        when (event) {

            // Bulk request actions resolve to MvfSessionScreenEvents constants, so the recorded
            // text is whatever those constants hold, not the enum name.
            AnalyticsEvent.ACCEPT_ALL_REQUESTS -> {
                eventName = MvfSessionScreenEvents.ACCEPT_ALL_REQUESTS
            }

            AnalyticsEvent.REJECT_ALL_REQUESTS -> {
                eventName = MvfSessionScreenEvents.REJECT_ALL_REQUESTS
            }


            // Schedule and detail screen events use literals in NAME-ScheduleAndDetailEvents form
            // rather than a constants object, so changing a constant elsewhere does not change
            // these. AUDIO_CONF_SELECTED is recorded as
            // AUDIO_CONF_SELECTED-ScheduleAndDetailEvents.
            AnalyticsEvent.AUDIO_CONF_SELECTED -> {
                eventName = "AUDIO_CONF_SELECTED-ScheduleAndDetailEvents"
            }
            AnalyticsEvent.VIDEO_CONF_SELECTED -> {
                eventName = "VIDEO_CONF_SELECTED-ScheduleAndDetailEvents"
            }

            AnalyticsEvent.DELETE_MEETING_CLICKED -> {
                eventName = "DELETE_MEETING_CLICKED-ScheduleAndDetailEvents"
            }

            // From here to PHONE_AUDIO_BUTTON_TAPPED, each session-screen tap maps to the
            // MvfSessionScreenEvents constant with the enum's own name.
            AnalyticsEvent.AUDIO_MUTE_VIA_SESSION_SCREEN -> {
                eventName = MvfSessionScreenEvents.AUDIO_MUTE_VIA_SESSION_SCREEN
            }

            AnalyticsEvent.AUDIO_OUTPUT_TAPPED -> {
                eventName = MvfSessionScreenEvents.AUDIO_OUTPUT_TAPPED
            }

            AnalyticsEvent.AUDIO_OUTPUT_LONG_PRESS_CLICKED -> {
                eventName = MvfSessionScreenEvents.AUDIO_OUTPUT_LONG_PRESS_CLICKED
            }

            AnalyticsEvent.AUDIO_UNMUTE_VIA_SESSION_SCREEN -> {
                eventName = MvfSessionScreenEvents.AUDIO_UNMUTE_VIA_SESSION_SCREEN
            }
            AnalyticsEvent.CHAT_BUTTON_TAPPED -> {
                eventName = MvfSessionScreenEvents.CHAT_BUTTON_TAPPED
            }

            AnalyticsEvent.LOCK_MEETING_TAPPED -> {
                eventName = MvfSessionScreenEvents.LOCK_MEETING_TAPPED
            }
            AnalyticsEvent.MEETING_DETAILS_TAPPED -> {
                eventName = MvfSessionScreenEvents.MEETING_DETAILS_TAPPED
            }
            AnalyticsEvent.MORE_ICON_TAPPED -> {
                eventName = MvfSessionScreenEvents.MORE_ICON_TAPPED
            }
            AnalyticsEvent.PARTICIPANT_ICON_TAPPED -> {
                eventName = MvfSessionScreenEvents.PARTICIPANT_ICON_TAPPED
            }
            // The four recording actions map one to one onto matching constants, so start, pause,
            // resume and stop stay separate names in the tracked data.
            AnalyticsEvent.START_RECORDING_CLICKED -> {
                eventName = MvfSessionScreenEvents.START_RECORDING_CLICKED
            }
            AnalyticsEvent.PAUSE_RECORDING_CLICKED -> {
                eventName = MvfSessionScreenEvents.PAUSE_RECORDING_CLICKED
            }
            AnalyticsEvent.RESUME_RECORDING_CLICKED -> {
                eventName = MvfSessionScreenEvents.RESUME_RECORDING_CLICKED
            }
            AnalyticsEvent.STOP_RECORDING_CLICKED -> {
                eventName = MvfSessionScreenEvents.STOP_RECORDING_CLICKED
            }
            AnalyticsEvent.POLLS_ICON_TAPPED -> {
                eventName = MvfSessionScreenEvents.POLLS_ICON_TAPPED
            }
            // Raising and lowering one's own hand are two names; LOWER_ALL_HAND_CLICKED and
            // LOWER_HAND_OTHERS elsewhere in this when use different constants again.
            AnalyticsEvent.SELF_HAND_RAISED -> {
                eventName = MvfSessionScreenEvents.SELF_HAND_RAISED
            }
            AnalyticsEvent.SELF_LOWERED_HAND -> {
                eventName = MvfSessionScreenEvents.SELF_LOWERED_HAND
            }

            // Screen share start and stop are logged here; SS_TERMINATE further down has a
            // constant of its own.
            AnalyticsEvent.SS_START_CLICKED -> {
                eventName = MvfSessionScreenEvents.SS_START_CLICKED
            }
            AnalyticsEvent.SS_STOP_CLICKED -> {
                eventName = MvfSessionScreenEvents.SS_STOP_CLICKED
            }

            AnalyticsEvent.UNLOCK_MEETING_TAPPED -> {
                eventName = MvfSessionScreenEvents.UNLOCK_MEETING_TAPPED
            }
            AnalyticsEvent.VIDEO_MUTE_VIA_SESSION_SCREEN -> {
                eventName = MvfSessionScreenEvents.VIDEO_MUTE_VIA_SESSION_SCREEN
            }

            AnalyticsEvent.VIDEO_UNMUTE_VIA_SESSION_SCREEN -> {
                eventName = MvfSessionScreenEvents.VIDEO_UNMUTE_VIA_SESSION_SCREEN
            }

            AnalyticsEvent.SORT_OPTION_TAPPED -> {
                eventName = MvfSessionScreenEvents.SORT_OPTION_TAPPED
            }

            AnalyticsEvent.FILTER_OPTION_TAPPED -> {
                eventName = MvfSessionScreenEvents.FILTER_OPTION_TAPPED
            }

            AnalyticsEvent.REQUEST_ALL_TO_UNMUTE_CLICKED -> {
                eventName = MvfSessionScreenEvents.REQUEST_ALL_TO_UNMUTE_CLICKED
            }

            AnalyticsEvent.LOWER_ALL_HAND_CLICKED -> {
                eventName = MvfSessionScreenEvents.LOWER_ALL_HAND_CLICKED
            }

            AnalyticsEvent.PARTICIPANTPAGE_MORE_CLICKED -> {
                eventName = MvfSessionScreenEvents.PARTICIPANTPAGE_MORE_CLICKED
            }

            // End and leave are kept as separate names, as is EXIT_BUTTON_TAPPED, so each way out
            // of the session is tracked on its own.
            AnalyticsEvent.END_MEETING_CLICKED -> {
                eventName = MvfSessionScreenEvents.END_MEETING_CLICKED
            }

            AnalyticsEvent.LEAVE_MEETING_CLICKED -> {
                eventName = MvfSessionScreenEvents.LEAVE_MEETING_CLICKED
            }

            AnalyticsEvent.EXIT_BUTTON_TAPPED -> {
                eventName = MvfSessionScreenEvents.EXIT_BUTTON_TAPPED
            }


            AnalyticsEvent.PREFERENCE_ICON_TAPPED -> {
                eventName = MvfSessionScreenEvents.PREFERENCE_ICON_TAPPED
            }

            AnalyticsEvent.INVITE_PARTICIPANT_TAPPED -> {
                eventName = MvfSessionScreenEvents.INVITE_PARTICIPANT_TAPPED
            }

            AnalyticsEvent.REMOVED_FROM_RECENTS -> {
                eventName = MvfSessionScreenEvents.REMOVED_FROM_RECENTS
            }

            AnalyticsEvent.PIN_OPTION_TAPPED -> {
                eventName = MvfSessionScreenEvents.PIN_OPTION_TAPPED
            }

            AnalyticsEvent.UNPIN_OPTION_TAPPED -> {
                eventName = MvfSessionScreenEvents.UNPIN_OPTION_TAPPED
            }
            AnalyticsEvent.MINIMISE_BUTTON_TAPPED -> {
                eventName = MvfSessionScreenEvents.MINIMISE_BUTTON_TAPPED
            }

            AnalyticsEvent.MAXIMISE_BUTTON_TAPPED -> {
                eventName = MvfSessionScreenEvents.MAXIMISE_BUTTON_TAPPED
            }

            AnalyticsEvent.PHONE_AUDIO_BUTTON_TAPPED -> {
                eventName = MvfSessionScreenEvents.PHONE_AUDIO_BUTTON_TAPPED
            }

            // Join and the schedule and detail actions below return to the literal
            // ScheduleAndDetailEvents form used for AUDIO_CONF_SELECTED.
            AnalyticsEvent.JOIN_MEETING_CLICKED -> {
                eventName = "JOIN_MEETING_CLICKED-ScheduleAndDetailEvents"
            }
            AnalyticsEvent.DELETE_ALL_INSTANCE_CLICKED -> {
                eventName = "DELETE_ALL_INSTANCE_CLICKED-ScheduleAndDetailEvents"
            }
            AnalyticsEvent.COPY_INVITATION_CLICKED -> {
                eventName = "COPY_INVITATION_CLICKED-ScheduleAndDetailEvents"
            }
            AnalyticsEvent.SHARE_INVITATION_CLICKED -> {
                eventName = "SHARE_INVITATION_CLICKED-ScheduleAndDetailEvents"
            }
            AnalyticsEvent.COPY_LINK_CLICKED -> {
                eventName = "COPY_LINK_CLICKED-ScheduleAndDetailEvents"
            }
            AnalyticsEvent.START_MEETING_CLICKED -> {
                eventName = "START_MEETING_CLICKED-ScheduleAndDetailEvents"
            }
            AnalyticsEvent.USER_SECTION_CLICKED -> {
                eventName = "USER_SECTION_CLICKED-ScheduleAndDetailEvents"
            }
            AnalyticsEvent.EDIT_MEETING_CLICKED -> {
                eventName = "EDIT_MEETING_CLICKED-ScheduleAndDetailEvents"
            }
            AnalyticsEvent.DELETE_ICON_CLICKED -> {
                eventName = "DELETE_ICON_CLICKED-ScheduleAndDetailEvents"
            }
            AnalyticsEvent.TIME_ZONE_CLICKED -> {
                eventName = "TIME_ZONE_CLICKED-ScheduleAndDetailEvents"
            }
            AnalyticsEvent.CLOSE_SCREEN -> {
                eventName = "CLOSE_SCREEN-ScheduleAndDetailEvents"
            }
            AnalyticsEvent.SAVE_MEETING -> {
                eventName = "SAVE_MEETING-ScheduleAndDetailEvents"
            }

            // Participant, poll, admission and recording-consent actions go back to
            // MvfSessionScreenEvents constants of the same name.
            AnalyticsEvent.RENAME_OPTION_CLICKED -> {
                eventName = MvfSessionScreenEvents.RENAME_OPTION_CLICKED
            }
            AnalyticsEvent.REMOVE_PARTICIPANT_CLICKED -> {
                eventName = MvfSessionScreenEvents.REMOVE_PARTICIPANT_CLICKED
            }

            AnalyticsEvent.SPLIT_ICON_CLICKED -> {
                eventName = MvfSessionScreenEvents.SPLIT_ICON_CLICKED
            }

            AnalyticsEvent.HIDE_RESULT_CLICKED -> {
                eventName = MvfSessionScreenEvents.HIDE_RESULT_CLICKED
            }

            AnalyticsEvent.PUBLISH_RESULT_CLICKED -> {
                eventName = MvfSessionScreenEvents.PUBLISH_RESULT_CLICKED
            }

            AnalyticsEvent.VIDEO_CONFERENCE_SWITCH_ENABLED -> {
                eventName = MvfSessionScreenEvents.VIDEO_CONFERENCE_SWITCH_ENABLED
            }

            AnalyticsEvent.ACCEPT_PARTICIPANT -> {
                eventName = MvfSessionScreenEvents.ACCEPT_PARTICIPANT
            }
            AnalyticsEvent.REJECT_PARTICIPANT -> {
                eventName = MvfSessionScreenEvents.REJECT_PARTICIPANT
            }

            AnalyticsEvent.POLL_SUBMIT_CLICKED -> {
                eventName = MvfSessionScreenEvents.POLL_SUBMIT_CLICKED
            }
            AnalyticsEvent.POLL_UPDATE_CLICKED -> {
                eventName = MvfSessionScreenEvents.POLL_UPDATE_CLICKED
            }
            AnalyticsEvent.RECORDING_CONSENT_ACCEPTED -> {
                eventName = MvfSessionScreenEvents.RECORDING_CONSENT_ACCEPTED
            }
            AnalyticsEvent.RECORDING_CONSENT_REJECTED -> {
                eventName = MvfSessionScreenEvents.RECORDING_CONSENT_REJECTED
            }

            // Preference toggles use SessionPreferenceEvents, with ON and OFF as separate
            // constants so each switch direction is a distinct name.
            AnalyticsEvent.CONSERVE_BANDWIDTH_ON -> {
                eventName = SessionPreferenceEvents.CONSERVE_BANDWIDTH_ON
            }
            AnalyticsEvent.CONSERVE_BANDWIDTH_OFF -> {
                eventName = SessionPreferenceEvents.CONSERVE_BANDWIDTH_OFF
            }
            AnalyticsEvent.ATTENDEE_ENTRY_EXIT_SOUND_ON -> {
                eventName = SessionPreferenceEvents.ATTENDEE_ENTRY_EXIT_SOUND_ON
            }
            AnalyticsEvent.ATTENDEE_ENTRY_EXIT_SOUND_OFF -> {
                eventName = SessionPreferenceEvents.ATTENDEE_ENTRY_EXIT_SOUND_OFF
            }
            AnalyticsEvent.ATTENDEE_ENTRY_EXIT_NOTIFICATION_ON -> {
                eventName = SessionPreferenceEvents.ATTENDEE_ENTRY_EXIT_NOTIFICATION_ON
            }
            AnalyticsEvent.ATTENDEE_ENTRY_EXIT_NOTIFICATION_OFF -> {
                eventName = SessionPreferenceEvents.ATTENDEE_ENTRY_EXIT_NOTIFICATION_OFF
            }
            AnalyticsEvent.CHAT_NOTIFICATION_ON -> {
                eventName = SessionPreferenceEvents.CHAT_NOTIFICATION_ON
            }
            AnalyticsEvent.CHAT_NOTIFICATION_OFF -> {
                eventName = SessionPreferenceEvents.CHAT_NOTIFICATION_OFF
            }
            // The enum says ATTENDEES while the constants say ATTENDEE, so a text search for the
            // enum name will not find the constants used in these four branches.
            AnalyticsEvent.ALLOW_ATTENDEES_TO_UNMUTE_ON -> {
                eventName = SessionPreferenceEvents.ALLOW_ATTENDEE_TO_UNMUTE_ON
            }
            AnalyticsEvent.ALLOW_ATTENDEES_TO_UNMUTE_OFF -> {
                eventName = SessionPreferenceEvents.ALLOW_ATTENDEE_TO_UNMUTE_OFF
            }
            AnalyticsEvent.ALLOW_ATTENDEES_TO_SCREENSHARE_ON -> {
                eventName = SessionPreferenceEvents.ALLOW_ATTENDEE_TO_SCREENSHARE_ON
            }
            AnalyticsEvent.ALLOW_ATTENDEES_TO_SCREENSHARE_OFF -> {
                eventName = SessionPreferenceEvents.ALLOW_ATTENDEE_TO_SCREENSHARE_OFF
            }

            // Messaging in Session
            AnalyticsEvent.PLEASE_SPEAK_LOUDER_EVENT -> {
                // Both messaging events still resolve through MvfSessionScreenEvents rather than a
                // group of their own.
                eventName = MvfSessionScreenEvents.PLEASE_SPEAK_LOUDER_EVENT
            }
            AnalyticsEvent.PLEASE_UNMUTE_TO_SPEAK_EVENT -> {
                eventName = MvfSessionScreenEvents.PLEASE_UNMUTE_TO_SPEAK_EVENT
            }

            AnalyticsEvent.EXITED_BECAUSE_OF_HOUSE_FULL -> {
                eventName = MvfSessionScreenEvents.EXITED_BECAUSE_OF_HOUSE_FULL
            }

            AnalyticsEvent.FORCE_RECONNECT_SESSION -> {
                eventName = MvfSessionScreenEvents.FORCE_RECONNECT_SESSION
            }

            AnalyticsEvent.LAYOUT_VIEW_CHANGE_TAPPED -> {
                eventName = MvfSessionScreenEvents.LAYOUT_VIEW_CHANGE_TAPPED
            }

            // Rating outcomes use AndroidPostSessionFeedbackEvents. Only five, three and one star
            // and no rating have branches in this when, so other star counts are not mapped here.
            AnalyticsEvent.FIVE_STAR_RATING -> {
                eventName = AndroidPostSessionFeedbackEvents.FIVE_STAR_RATING
            }

            AnalyticsEvent.THREE_STAR_RATING -> {
                eventName = AndroidPostSessionFeedbackEvents.THREE_STAR_RATING
            }

            AnalyticsEvent.ONE_STAR_RATING -> {
                eventName = AndroidPostSessionFeedbackEvents.ONE_STAR_RATING
            }

            AnalyticsEvent.NO_RATING -> {
                eventName = AndroidPostSessionFeedbackEvents.NO_RATING
            }

            AnalyticsEvent.FEEDBACK_API_FAILED -> {
                eventName = AndroidPostSessionFeedbackEvents.FEEDBACK_API_FAILED
            }

            AnalyticsEvent.USER_JOINED -> {
                eventName = MvfSessionScreenEvents.USER_JOINED
            }

            // The more-option scale choices and the direct SCALE_TO_FIT and SCALE_TO_FILL choices
            // are four distinct constants, so the two ways of scaling stay apart.
            AnalyticsEvent.SCALE_VIDEOS_FIT_MORE_OPTION -> {
                eventName = MvfSessionScreenEvents.SCALE_VIDEOS_FIT_MORE_OPTION
            }

            AnalyticsEvent.SCALE_VIDEOS_FILL_MORE_OPTION -> {
                eventName = MvfSessionScreenEvents.SCALE_VIDEOS_FILL_MORE_OPTION
            }

            AnalyticsEvent.SCALE_TO_FIT -> {
                eventName = MvfSessionScreenEvents.SCALE_TO_FIT
            }

            AnalyticsEvent.SCALE_TO_FILL -> {
                eventName = MvfSessionScreenEvents.SCALE_TO_FILL
            }

            AnalyticsEvent.REQUEST_TO_UNMUTE -> {
                eventName = MvfSessionScreenEvents.REQUEST_TO_UNMUTE
            }

            AnalyticsEvent.LOWER_HAND_OTHERS -> {
                eventName = MvfSessionScreenEvents.LOWER_HAND_OTHERS
            }

            AnalyticsEvent.SS_TERMINATE -> {
                eventName = MvfSessionScreenEvents.SS_TERMINATE
            }

            // From here most names are literals with a -MvfSessionScreen suffix rather than
            // MvfSessionScreenEvents constants. For example, DND_PERMISSION_GRANTED is recorded as
            // DND_PERMISSION_GRANTED-MvfSessionScreen.
            AnalyticsEvent.DND_PERMISSION_GRANTED -> {
                eventName = "DND_PERMISSION_GRANTED-MvfSessionScreen"
            }
            AnalyticsEvent.DND_PERMISSION_DENIED -> {
                eventName = "DND_PERMISSION_DENIED-MvfSessionScreen"
            }
            AnalyticsEvent.DND_PERMISSION_BOTTOM_SHEET_SHOWN -> {
                eventName = "DND_PERMISSION_BOTTOM_SHEET_SHOWN-MvfSessionScreen"
            }

            AnalyticsEvent.VERIFY_HOST_BOTTOM_SHEET_SHOWN -> {
                eventName = "VERIFY_HOST_BOTTOM_SHEET_SHOWN-MvfSessionScreen"
            }

            // This literal carries a -ZVPSession suffix and the two high-pass filter events below
            // a -MainScreenEvents suffix, so these three sit outside the session-screen group.
            AnalyticsEvent.JOINED_RTCP_MEETING -> {
                eventName = "JOINED_RTCP_MEETING-ZVPSession"
            }
            AnalyticsEvent.HIGH_PASS_FILTER_ENABLED -> {
                eventName = "HIGH_PASS_FILTER_ENABLED-MainScreenEvents"
            }
            AnalyticsEvent.HIGH_PASS_FILTER_DISABLED -> {
                eventName = "HIGH_PASS_FILTER_DISABLED-MainScreenEvents"
            }
            // The only branch that reads InSessionEvents, and its constant name differs from the
            // enum name.
            AnalyticsEvent.CAMERA_FLIP_CLICKED -> {
                eventName = InSessionEvents.CAMERA_FLIP_CLICKED_IN_SESSION_EVENT
            }
            // Neither event sets a name, so both reach trackEvent with eventName still at its
            // initial value and with the payload built above.
            AnalyticsEvent.REPORT_ABUSE, AnalyticsEvent.REPORT_A_BUG -> {
            }
            AnalyticsEvent.ZEN_POLICY_NOT_SUPPORTED -> {
                eventName = "ZEN_POLICY_NOT_SUPPORTED-MvfSessionScreen"
            }
            AnalyticsEvent.ALLOW_INCOMING_VIDEOS_OFF -> {
                eventName = "ALLOW_INCOMING_VIDEOS_OFF-MvfSessionScreen"
            }
            AnalyticsEvent.ALLOW_INCOMING_VIDEOS_ON -> {
                eventName = "ALLOW_INCOMING_VIDEOS_ON-MvfSessionScreen"
            }

            // The recorded text differs from the enum: LOCAL_TRANSCRIPTION_CLICKED becomes
            // LIVE_TRANSCRIPT_CLICKED-MvfSessionScreen.
            AnalyticsEvent.LOCAL_TRANSCRIPTION_CLICKED -> {
                eventName = "LIVE_TRANSCRIPT_CLICKED-MvfSessionScreen"
            }

            // Also renamed, and with its own -MVF_EVENTS suffix: UNAUTHORISED_USER_ACTION is
            // recorded as UNAUTHORIZED_JOIN-MVF_EVENTS, spelled with a Z.
            AnalyticsEvent.UNAUTHORISED_USER_ACTION -> {
                eventName = "UNAUTHORIZED_JOIN-MVF_EVENTS"
            }

            // Issue reports for screen share and camera use the same literal NAME-MvfSessionScreen
            // form as the permission events.
            AnalyticsEvent.SCREEN_SHARE_ISSUE -> {
                eventName = "SCREEN_SHARE_ISSUE-MvfSessionScreen"
            }

            AnalyticsEvent.CAMERA_ISSUE -> {
                eventName = "CAMERA_ISSUE-MvfSessionScreen"
            }

            AnalyticsEvent.PARTICIPANT_EXIT_CANCEL -> {
                eventName = "PARTICIPANT_EXIT_CANCEL-MvfSessionScreen"
            }

        }

        // This is the single send point. Every call that passes the check at the top falls through
        // to here, so the name and payload travel together in one call.
        Analytics.trackEvent(eventName, eventValues)
    }
}
