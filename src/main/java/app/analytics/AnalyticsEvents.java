/*
 * Holds event identifiers as String fields inside public static nested classes of an abstract
 * holder, read as AnalyticsEvents.SomeGroup.FIELD without creating an object. Each field is public
 * static but not final, so none is a compile-time constant: the value is read from the field at
 * run time, cannot be a switch case label, and reading it initializes only its own nested class.
 * Field names give the event part upper-cased, except in AutoJoinWebinar, so a value's letter case
 * cannot be rebuilt from its name. Event parts recur across groups under other suffixes or cases,
 * so only the whole string tells two events apart.
 */
package app.analytics;

// Analytics event names, each written as "<event>-<group>".
public abstract class AnalyticsEvents
{
    /**
     * Five info-screen clicks whose suffix, MeetingInfoEvents, matches the class name exactly. The
     * same five event parts exist in UserActionsEvents in lower case, for example
     * info_fragment_terms_clicked-user_actions. Java string comparison is case-sensitive and the
     * suffixes differ, so a value from one group never equals the matching value from the other,
     * even though the field names are identical.
     */
    public static class MeetingInfoEvents{
        /**
         * The support email, terms and privacy clicks are three separate values, so each link on
         * the screen is counted under its own string rather than under one shared link event.
         */
        public static String INFO_FRAGMENT_SUPPORT_EMAIL_CLICKED = "INFO_FRAGMENT_SUPPORT_EMAIL_CLICKED-MeetingInfoEvents";
        public static String INFO_FRAGMENT_TERMS_CLICKED = "INFO_FRAGMENT_TERMS_CLICKED-MeetingInfoEvents";
        /**
         * The meeting key click and the close click below are the only two values here that do not
         * open an outside page, and each keeps the INFO_FRAGMENT_ prefix shared by all five
         * fields.
         */
        public static String INFO_FRAGMENT_MEETING_KEY_CLICKED = "INFO_FRAGMENT_MEETING_KEY_CLICKED-MeetingInfoEvents";
        public static String INFO_FRAGMENT_CLOSE_CLICKED = "INFO_FRAGMENT_CLOSE_CLICKED-MeetingInfoEvents";
        public static String INFO_FRAGMENT_PRIVACY_CLICKED = "INFO_FRAGMENT_PRIVACY_CLICKED-MeetingInfoEvents";
    }

    /**
     * Session-screen events whose suffix is MvfSessionScreen, without the Events word in the class
     * name, so a filter built from the class name as the group will match none of them. Field
     * names such as EXIT_BUTTON_TAPPED and CHAT_BUTTON_TAPPED also exist in other nested classes
     * with different values, so code that imports several of those classes on demand must qualify
     * the field with its class, or the compiler reports the simple name as ambiguous.
     */
    public static class MvfSessionScreenEvents
    {
        /**
         * Lowering one's own hand pairs with SELF_HAND_RAISED further down, while
         * LOWER_HAND_OTHERS and LOWER_ALL_HAND_CLICKED are separate values, so the self,
         * one-other-person and everyone cases each produce a distinct string.
         */
        public static String SELF_LOWERED_HAND = "SELF_LOWERED_HAND-MvfSessionScreen";
        /**
         * SCALE_TO_FILL pairs with SCALE_TO_FIT, and the two SCALE_VIDEOS_*_MORE_OPTION fields
         * form a second pair for the same fill-or-fit choice made from a menu. The four values all
         * differ, so each path is counted apart.
         */
        public static String SCALE_TO_FILL = "SCALE_TO_FILL-MvfSessionScreen";
        public static String INVITE_PARTICIPANT_TAPPED = "INVITE_PARTICIPANT_TAPPED-MvfSessionScreen";
        /**
         * Asking everyone to unmute differs from REQUEST_TO_UNMUTE further down, whose value
         * REQUEST_TO_UNMUTE-MvfSessionScreen has no ALL token, so the two never collide.
         */
        public static String REQUEST_ALL_TO_UNMUTE_CLICKED = "REQUEST_ALL_TO_UNMUTE_CLICKED-MvfSessionScreen";
        /**
         * Single accept and REJECT_PARTICIPANT name PARTICIPANT, while the bulk
         * ACCEPT_ALL_REQUESTS and REJECT_ALL_REQUESTS use REQUESTS instead, so a search on
         * PARTICIPANT finds only the one-person pair.
         */
        public static String ACCEPT_PARTICIPANT = "ACCEPT_PARTICIPANT-MvfSessionScreen";
        public static String LAYOUT_VIEW_CHANGE_TAPPED = "LAYOUT_VIEW_CHANGE_TAPPED-MvfSessionScreen";
        /**
         * SS_START_CLICKED, SS_STOP_CLICKED and SS_TERMINATE share the SS_ prefix. SS_TERMINATE
         * alone has no CLICKED token, so a match on SS_*_CLICKED covers only start and stop.
         */
        public static String SS_STOP_CLICKED = "SS_STOP_CLICKED-MvfSessionScreen";
        /**
         * Start, pause, resume and stop recording each have an upper-case value here.
         * SessionRecordingEvents holds the same four actions in lower case under
         * session_recording, and RoomControllerEvents holds a third set such as Recording_stop, so
         * none of the three groups' strings coincide.
         */
        public static String STOP_RECORDING_CLICKED = "STOP_RECORDING_CLICKED-MvfSessionScreen";
        public static String REMOVED_FROM_RECENTS = "REMOVED_FROM_RECENTS-MvfSessionScreen";
        public static String PAUSE_RECORDING_CLICKED = "PAUSE_RECORDING_CLICKED-MvfSessionScreen";
        /**
         * Its event part has no verb suffix such as CLICKED or TAPPED, which sets it apart from
         * most values in this group.
         */
        public static String SS_TERMINATE = "SS_TERMINATE-MvfSessionScreen";
        public static String PARTICIPANT_ICON_TAPPED = "PARTICIPANT_ICON_TAPPED-MvfSessionScreen";
        public static String SORT_OPTION_TAPPED = "SORT_OPTION_TAPPED-MvfSessionScreen";
        public static String MINIMISE_BUTTON_TAPPED = "MINIMISE_BUTTON_TAPPED-MvfSessionScreen";
        public static String UNPIN_OPTION_TAPPED = "UNPIN_OPTION_TAPPED-MvfSessionScreen";
        public static String SS_START_CLICKED = "SS_START_CLICKED-MvfSessionScreen";
        public static String PLEASE_UNMUTE_TO_SPEAK_EVENT = "PLEASE_UNMUTE_TO_SPEAK_EVENT-MvfSessionScreen";
        /**
         * JOINED_IN_MEETING and USER_JOINED are different strings, so any count that should
         * include both has to list both values.
         */
        public static String JOINED_IN_MEETING = "JOINED_IN_MEETING-MvfSessionScreen";
        public static String USER_JOINED = "USER_JOINED-MvfSessionScreen";
        /**
         * Audio and video each have a MUTE and an UNMUTE value ending in VIA_SESSION_SCREEN. The
         * four sit far apart in the class, so a change to one should be checked against its three
         * counterparts by name.
         */
        public static String AUDIO_MUTE_VIA_SESSION_SCREEN = "AUDIO_MUTE_VIA_SESSION_SCREEN-MvfSessionScreen";
        public static String POLLS_ICON_TAPPED = "POLLS_ICON_TAPPED-MvfSessionScreen";
        /**
         * The long-press value and AUDIO_OUTPUT_TAPPED share the AUDIO_OUTPUT_ prefix but differ
         * after it, so the long press is never counted as a plain tap.
         */
        public static String AUDIO_OUTPUT_LONG_PRESS_CLICKED = "AUDIO_OUTPUT_LONG_PRESS_CLICKED-MvfSessionScreen";
        public static String POLL_UPDATE_CLICKED = "POLL_UPDATE_CLICKED-MvfSessionScreen";
        /**
         * HOUSE_FULL_DIALOG_SHOWN and EXITED_BECAUSE_OF_HOUSE_FULL are separate values that share
         * only the HOUSE_FULL token, and the token sits at a different position in each.
         */
        public static String HOUSE_FULL_DIALOG_SHOWN = "HOUSE_FULL_DIALOG_SHOWN-MvfSessionScreen";
        public static String EXIT_BUTTON_TAPPED = "EXIT_BUTTON_TAPPED-MvfSessionScreen";
        public static String END_MEETING_CLICKED = "END_MEETING_CLICKED-MvfSessionScreen";
        public static String REJECT_ALL_REQUESTS = "REJECT_ALL_REQUESTS-MvfSessionScreen";
        public static String PARTICIPANTPAGE_MORE_CLICKED = "PARTICIPANTPAGE_MORE_CLICKED-MvfSessionScreen";
        /**
         * The consent outcome is split into ACCEPTED here and RECORDING_CONSENT_REJECTED further
         * down, so the two answers never share a string.
         */
        public static String RECORDING_CONSENT_ACCEPTED = "RECORDING_CONSENT_ACCEPTED-MvfSessionScreen";
        public static String SCALE_TO_FIT = "SCALE_TO_FIT-MvfSessionScreen";
        public static String SELF_HAND_RAISED = "SELF_HAND_RAISED-MvfSessionScreen";
        public static String LOWER_HAND_OTHERS = "LOWER_HAND_OTHERS-MvfSessionScreen";
        public static String AUDIO_UNMUTE_VIA_SESSION_SCREEN = "AUDIO_UNMUTE_VIA_SESSION_SCREEN-MvfSessionScreen";
        public static String EXITED_BECAUSE_OF_HOUSE_FULL = "EXITED_BECAUSE_OF_HOUSE_FULL-MvfSessionScreen";
        public static String RECORDING_CONSENT_REJECTED = "RECORDING_CONSENT_REJECTED-MvfSessionScreen";
        /**
         * UNLOCK_MEETING_TAPPED and LOCK_MEETING_TAPPED are the lock pair for this screen.
         * LockMeetingEvents, LockMeetingIosEvents and MacLockMeetingEvents hold their own lock
         * values with other suffixes.
         */
        public static String UNLOCK_MEETING_TAPPED = "UNLOCK_MEETING_TAPPED-MvfSessionScreen";
        public static String VIDEO_UNMUTE_VIA_SESSION_SCREEN = "VIDEO_UNMUTE_VIA_SESSION_SCREEN-MvfSessionScreen";
        public static String ACCEPT_ALL_REQUESTS = "ACCEPT_ALL_REQUESTS-MvfSessionScreen";
        public static String LEAVE_MEETING_CLICKED = "LEAVE_MEETING_CLICKED-MvfSessionScreen";
        public static String VIDEO_MUTE_VIA_SESSION_SCREEN = "VIDEO_MUTE_VIA_SESSION_SCREEN-MvfSessionScreen";
        public static String START_RECORDING_CLICKED = "START_RECORDING_CLICKED-MvfSessionScreen";
        public static String PHONE_AUDIO_BUTTON_TAPPED = "PHONE_AUDIO_BUTTON_TAPPED-MvfSessionScreen";
        public static String PREFERENCE_ICON_TAPPED = "PREFERENCE_ICON_TAPPED-MvfSessionScreen";
        public static String REMOVE_PARTICIPANT_CLICKED = "REMOVE_PARTICIPANT_CLICKED-MvfSessionScreen";
        /**
         * PUBLISH_RESULT_CLICKED and HIDE_RESULT_CLICKED pair up, as do POLL_SUBMIT_CLICKED and
         * POLL_UPDATE_CLICKED, giving four distinct poll strings on this screen.
         */
        public static String PUBLISH_RESULT_CLICKED = "PUBLISH_RESULT_CLICKED-MvfSessionScreen";
        /**
         * The menu form of fill writes SCALE_VIDEOS_FILL with underscores, while MvfEvents writes
         * SCALEVIDEOSFILL_MOREOPTION without them, so the two values differ in the event part as
         * well as in the suffix.
         */
        public static String SCALE_VIDEOS_FILL_MORE_OPTION = "SCALE_VIDEOS_FILL_MORE_OPTION-MvfSessionScreen";
        public static String REQUEST_TO_UNMUTE = "REQUEST_TO_UNMUTE-MvfSessionScreen";
        public static String POLL_SUBMIT_CLICKED = "POLL_SUBMIT_CLICKED-MvfSessionScreen";
        public static String MEETING_DETAILS_TAPPED = "MEETING_DETAILS_TAPPED-MvfSessionScreen";
        public static String SCALE_VIDEOS_FIT_MORE_OPTION = "SCALE_VIDEOS_FIT_MORE_OPTION-MvfSessionScreen";
        public static String FILTER_OPTION_TAPPED = "FILTER_OPTION_TAPPED-MvfSessionScreen";
        public static String MAXIMISE_BUTTON_TAPPED = "MAXIMISE_BUTTON_TAPPED-MvfSessionScreen";
        public static String CHAT_BUTTON_TAPPED = "CHAT_BUTTON_TAPPED-MvfSessionScreen";
        /**
         * FORCE_RECONNECT_SESSION differs from MvfEvents.RECONNECT_SESSION by its FORCE_ prefix
         * and its suffix, so the two never collide.
         */
        public static String FORCE_RECONNECT_SESSION = "FORCE_RECONNECT_SESSION-MvfSessionScreen";
        public static String LOWER_ALL_HAND_CLICKED = "LOWER_ALL_HAND_CLICKED-MvfSessionScreen";
        public static String PLEASE_SPEAK_LOUDER_EVENT = "PLEASE_SPEAK_LOUDER_EVENT-MvfSessionScreen";
        public static String RENAME_OPTION_CLICKED = "RENAME_OPTION_CLICKED-MvfSessionScreen";
        public static String VIDEO_CONFERENCE_SWITCH_ENABLED = "VIDEO_CONFERENCE_SWITCH_ENABLED-MvfSessionScreen";
        public static String REJECT_PARTICIPANT = "REJECT_PARTICIPANT-MvfSessionScreen";
        public static String LOCK_MEETING_TAPPED = "LOCK_MEETING_TAPPED-MvfSessionScreen";
        public static String HIDE_RESULT_CLICKED = "HIDE_RESULT_CLICKED-MvfSessionScreen";
        public static String MORE_ICON_TAPPED = "MORE_ICON_TAPPED-MvfSessionScreen";
        public static String RESUME_RECORDING_CLICKED = "RESUME_RECORDING_CLICKED-MvfSessionScreen";
        /**
         * PIN_OPTION_TAPPED and UNPIN_OPTION_TAPPED pair up here. MvfEvents keeps separate
         * PIN_USER, UNPIN_USER and UNPIN_ICON_TAPPED values, so pin actions reported from the two
         * groups use unrelated strings.
         */
        public static String PIN_OPTION_TAPPED = "PIN_OPTION_TAPPED-MvfSessionScreen";
        public static String AUDIO_OUTPUT_TAPPED = "AUDIO_OUTPUT_TAPPED-MvfSessionScreen";
        public static String SPLIT_ICON_CLICKED = "SPLIT_ICON_CLICKED-MvfSessionScreen";
    }

    /**
     * Values here end in -MEETINGINVITEBOTTOMSHEET, written as one upper-case word unlike the
     * class name. Splitting LINK_COPIED-MEETINGINVITEBOTTOMSHEET at its only hyphen, index 11,
     * gives the eleven-character event LINK_COPIED and the group MEETINGINVITEBOTTOMSHEET.
     */
    public static class MeetingInviteBottomSheetEvents{
        public static String LINK_COPIED = "LINK_COPIED-MEETINGINVITEBOTTOMSHEET";
        public static String INVITATION_COPIED = "INVITATION_COPIED-MEETINGINVITEBOTTOMSHEET";
        /**
         * This event part places INVITESHEET after the action, while INVITESHEET_CLOSE places it
         * first, so no single prefix or suffix on the event part selects both sheet-level values.
         */
        public static String EDITICON_TAPPED_INVITESHEET = "EDITICON_TAPPED_INVITESHEET-MEETINGINVITEBOTTOMSHEET";
        /**
         * Key, password, link and invitation copies each get their own value, so every copied item
         * is counted under a separate string.
         */
        public static String KEY_COPIED = "KEY_COPIED-MEETINGINVITEBOTTOMSHEET";
        public static String INVITESHEET_CLOSE = "INVITESHEET_CLOSE-MEETINGINVITEBOTTOMSHEET";
        public static String PASSWORD_COPIED = "PASSWORD_COPIED-MEETINGINVITEBOTTOMSHEET";
        public static String INVITE_SHARE = "INVITE_SHARE-MEETINGINVITEBOTTOMSHEET";
    }

    /**
     * The nine values end in -AppSettingScreenActions, which reads Actions where the class says
     * Events. All nine event parts appear, spelled the same in upper case, in UserActionsEvents
     * under -user_actions, so the event part alone cannot say which group produced a string and
     * only the suffix separates them.
     */
    public static class AppSettingScreenEvents{
        /**
         * APPLOCK_ENABLED and APPLOCK_CLICKED are different values, so opening the app lock
         * setting and switching it on are recorded apart.
         */
        public static String SETTINGS_APPLOCK_ENABLED = "SETTINGS_APPLOCK_ENABLED-AppSettingScreenActions";
        public static String SETTINGS_ANALYTICS_CLICKED = "SETTINGS_ANALYTICS_CLICKED-AppSettingScreenActions";
        public static String SETTINGS_APPLOCK_CLICKED = "SETTINGS_APPLOCK_CLICKED-AppSettingScreenActions";
        public static String SETTINGS_TERMS_CLICKED = "SETTINGS_TERMS_CLICKED-AppSettingScreenActions";
        public static String SETTINGS_DC_SPINNER_CLICKED = "SETTINGS_DC_SPINNER_CLICKED-AppSettingScreenActions";
        public static String SETTINGS_SIGN_OUT_CLICKED = "SETTINGS_SIGN_OUT_CLICKED-AppSettingScreenActions";
        public static String SETTINGS_RATE_APP_CLICKED = "SETTINGS_RATE_APP_CLICKED-AppSettingScreenActions";
        public static String SETTINGS_FEEDBACK_CLICKED = "SETTINGS_FEEDBACK_CLICKED-AppSettingScreenActions";
        public static String SETTINGS_PRIVACY_CLICKED = "SETTINGS_PRIVACY_CLICKED-AppSettingScreenActions";
    }

    /**
     * Every event part here starts with S_. ChatActionsEvents repeats all eleven of them under
     * -CHAT_ACTIONS, next to the J_ parts of GuestUserCliqEvents. A signed-in outcome therefore
     * has a matching value in both groups, and the two strings differ only in the suffix.
     */
    public static class SignedInUserCliqEvents {
        public static String S_JOIN_CHATLET_PEX_NOT_CONNECTED = "S_JOIN_CHATLET_PEX_NOT_CONNECTED-SignedInUserCliqEvents";
        /**
         * The event part is spelled SUCEESS in both the field name and the value, and
         * ChatActionsEvents uses the same spelling, so a search for SUCCESS finds neither this
         * value nor the next one.
         */
        public static String S_JOIN_CHATLET_SUCEESS_EMPTY = "S_JOIN_CHATLET_SUCEESS_EMPTY-SignedInUserCliqEvents";
        public static String S_JOIN_CHATLET_SUCEESS = "S_JOIN_CHATLET_SUCEESS-SignedInUserCliqEvents";
        public static String S_JOIN_CHATLET_FAILURE = "S_JOIN_CHATLET_FAILURE-SignedInUserCliqEvents";
        public static String S_CLIQ_PARAM_API_SUCCESS_EMPTY = "S_CLIQ_PARAM_API_SUCCESS_EMPTY-SignedInUserCliqEvents";
        /**
         * The setting has three values, ENABLED, DISABLED and NULL, so a null setting gets a
         * string of its own and never shares one with either of the other two states.
         */
        public static String S_SETTING_CLIQ_ENABLED = "S_SETTING_CLIQ_ENABLED-SignedInUserCliqEvents";
        public static String S_SETTING_CLIQ_DISABLED = "S_SETTING_CLIQ_DISABLED-SignedInUserCliqEvents";
        public static String S_CLIQ_PARAM_API_FAILED = "S_CLIQ_PARAM_API_FAILED-SignedInUserCliqEvents";
        public static String S_SETTING_CLIQ_NULL = "S_SETTING_CLIQ_NULL-SignedInUserCliqEvents";
        /**
         * The no-network case for the chatlet join is separate from S_JOIN_CHATLET_FAILURE, so a
         * count of failures built from the FAILURE value leaves out this string.
         */
        public static String S_JOIN_CHATLET_NO_NETWORK = "S_JOIN_CHATLET_NO_NETWORK-SignedInUserCliqEvents";
        public static String S_CLIENT_ID_EMPTY = "S_CLIENT_ID_EMPTY-SignedInUserCliqEvents";
    }

    /**
     * Values end in -ios_inlive_session. Event parts mix letter case: most are lower snake case,
     * but PL_Unmute_Button_Tapped, Chat_tab_clicked, VIDEO_STATE_REVERTED and
     * webinar_CliqAction_failed_after_retry keep capitals. Each field name is its event part in
     * upper case, so the field WEBINAR_CLIQACTION_FAILED_AFTER_RETRY maps to that last mixed-case
     * string.
     */
    public static class InLiveSessionEvents{
        public static String WEBINAR_INFO_BUTTON_TAPPED = "webinar_info_button_tapped-ios_inlive_session";
        public static String QA_PULL_TO_REFRESH = "qa_pull_to_refresh-ios_inlive_session";
        public static String MIC_BUTTON_TAPPED = "mic_button_tapped-ios_inlive_session";
        /**
         * Retry outcomes form two families, webinar_CliqAction_* and CliqAction_*, each with a
         * succeed and a failed value, four in all. The webinar prefix is lower case while
         * CliqAction keeps its capitals, so a case-insensitive match is needed to treat the two
         * families alike.
         */
        public static String WEBINAR_CLIQACTION_SUCCEED_AFTER_RETRY = "webinar_CliqAction_succeed_after_retry-ios_inlive_session";
        /**
         * PL_Unmute and PL_Mute keep title-cased words after the PL_ prefix, so a case-sensitive
         * match on pl_mute_button_tapped finds neither value.
         */
        public static String PL_UNMUTE_BUTTON_TAPPED = "PL_Unmute_Button_Tapped-ios_inlive_session";
        public static String SCREEN_SHARE_BUTTON_TAPPED = "screen_share_button_tapped-ios_inlive_session";
        public static String WEBINAR_CLIQACTION_FAILED_AFTER_RETRY = "webinar_CliqAction_failed_after_retry-ios_inlive_session";
        public static String IXVALOR_TO_INTERNET_AUDIO_TAPPED = "ixvalor_to_internet_audio_tapped-ios_inlive_session";
        public static String PARTICIPANT_LIST_BUTTON_TAPPED = "participant_list_button_tapped-ios_inlive_session";
        public static String WEBINAR_CLIQ_CHAT_ENABLED = "webinar_cliq_chat_enabled-ios_inlive_session";
        public static String ANONYMOUS_QUESTION_ASKED = "anonymous_question_asked-ios_inlive_session";
        public static String MEETING_INFO_BUTTON_TAPPED = "meeting_info_button_tapped-ios_inlive_session";
        public static String PL_MUTE_BUTTON_TAPPED = "PL_Mute_Button_Tapped-ios_inlive_session";
        public static String CLIQ_CHAT_EXCEPTION = "cliq_chat_exception-ios_inlive_session";
        /**
         * EXIT_MEETING_HOST and EXIT_MEETING_ATTENDEE split one exit by role, while
         * EXIT_BUTTON_TAPPED is a third value with no role in its name.
         */
        public static String EXIT_MEETING_HOST = "exit_meeting_host-ios_inlive_session";
        /**
         * VIDEO_STATE_REVERTED and MIC_STATE_REVERTED are the only event parts in this group
         * written wholly in upper case, so a pattern that assumes lower-case event parts for this
         * suffix misses both.
         */
        public static String VIDEO_STATE_REVERTED = "VIDEO_STATE_REVERTED-ios_inlive_session";
        public static String MORE_OPTIONS_TAPPED = "more_options_tapped-ios_inlive_session";
        public static String CLIQACTION_SUCCEED_AFTER_RETRY = "CliqAction_succeed_after_retry-ios_inlive_session";
        public static String EXIT_BUTTON_TAPPED = "exit_button_tapped-ios_inlive_session";
        /**
         * Allow and disallow to talk each have an audio value and a _video_ value, four in all.
         * The video token sits before given, as in allow_to_talk_video_given, not at the end of
         * the event part.
         */
        public static String DISALLOW_TO_TALK_GIVEN = "disallow_to_talk_given-ios_inlive_session";
        public static String ALLOW_TO_TALK_GIVEN = "allow_to_talk_given-ios_inlive_session";
        /**
         * cliq_webinar_closed, cliq_chat_enabled and webinar_cliq_chat_enabled all carry cliq but
         * in different positions, so no single prefix selects every chat-related value in this
         * group.
         */
        public static String CLIQ_WEBINAR_CLOSED = "cliq_webinar_closed-ios_inlive_session";
        /**
         * The event part begins iOS_ in that mixed case and repeats the group name, giving
         * iOS_inlive_session_issue_report-ios_inlive_session. Splitting at the hyphen still gives
         * one clean pair, because neither part contains a hyphen of its own.
         */
        public static String IOS_INLIVE_SESSION_ISSUE_REPORT = "iOS_inlive_session_issue_report-ios_inlive_session";
        public static String PHONE_IXVALOR_BUTTON_TAPPED = "phone_ixvalor_button_tapped-ios_inlive_session";
        public static String CLIQ_CHAT_ENABLED = "cliq_chat_enabled-ios_inlive_session";
        public static String LOGIN_MISMATCH_SIGN_OUT_CLICKED = "login_mismatch_sign_out_clicked-ios_inlive_session";
        public static String EXIT_MEETING_ATTENDEE = "exit_meeting_attendee-ios_inlive_session";
        public static String SWAP_CAMERA_BUTTON_TAPPED = "swap_camera_button_tapped-ios_inlive_session";
        /**
         * Tab events use two verbs: screen share, polls and QA tabs end in _tab_selected, while
         * the chat tab uses Chat_tab_clicked. A match on _tab_selected therefore leaves out the
         * chat tab.
         */
        public static String SCREEN_SHARE_TAB_SELECTED = "screen_share_tab_selected-ios_inlive_session";
        public static String CHAT_TAB_CLICKED = "Chat_tab_clicked-ios_inlive_session";
        public static String HAND_RAISE_BUTTON_TAPPED = "hand_raise_button_tapped-ios_inlive_session";
        public static String POLLS_TAB_SELECTED = "polls_tab_selected-ios_inlive_session";
        public static String DISALLOW_TO_TALK_VIDEO_GIVEN = "disallow_to_talk_video_given-ios_inlive_session";
        public static String SPEAKER_BUTTON_TAPPED = "speaker_button_tapped-ios_inlive_session";
        public static String CHAT_BUTTON_TAPPED = "chat_button_tapped-ios_inlive_session";
        public static String POST_SESSION_REDIRECTION_DONE = "post_session_redirection_done-ios_inlive_session";
        public static String CLIQACTION_FAILED_AFTER_RETRY = "CliqAction_failed_after_retry-ios_inlive_session";
        public static String CLIQ_INTEG_FAILED = "cliq_integ_failed-ios_inlive_session";
        public static String ALLOW_TO_TALK_VIDEO_GIVEN = "allow_to_talk_video_given-ios_inlive_session";
        public static String MIC_STATE_REVERTED = "MIC_STATE_REVERTED-ios_inlive_session";
        public static String SWITCH_TO_VIDEO_SESSION = "switch_to_video_session-ios_inlive_session";
        public static String QA_TAB_SELECTED = "qa_tab_selected-ios_inlive_session";
        public static String FORCE_TURN_ENABLED = "force_turn_enabled-ios_inlive_session";
        public static String VIDEO_BUTTON_TAPPED = "video_button_tapped-ios_inlive_session";
    }

    /**
     * Values follow the form Media_action_via_source-MAC_AV_ACTIONS, with a capitalized first word
     * and a camelCase source, as in Audio_mute_via_tileRightClickMenu. Sources include controlBar,
     * shortcuts, pip, participantList, participantListMenu, tileRightClickMenu and gesture, with
     * hoverView and userPrivatePreview used for device switches.
     */
    public static class MacAvActionsEvents {
        public static String VIDEO_MUTE_VIA_CONTROLBAR = "Video_mute_via_controlBar-MAC_AV_ACTIONS";
        public static String VIDEO_UNMUTE_VIA_CONTROLBAR = "Video_unmute_via_controlBar-MAC_AV_ACTIONS";
        public static String AUDIO_UNMUTE_VIA_SHORTCUTS = "Audio_unmute_via_shortcuts-MAC_AV_ACTIONS";
        /**
         * Presenter-driven values put _by_presenter_ before via. There are six, audio mute and
         * unmute through participantListMenu, tileRightClickMenu and participantList, and no video
         * value carries by_presenter.
         */
        public static String AUDIO_MUTE_BY_PRESENTER_VIA_PARTICIPANTLISTMENU = "Audio_mute_by_presenter_via_participantListMenu-MAC_AV_ACTIONS";
        public static String AUDIO_MUTE_VIA_PARTICIPANTLISTMENU = "Audio_mute_via_participantListMenu-MAC_AV_ACTIONS";
        public static String VIDEO_UNMUTE_VIA_PARTICIPANTLISTMENU = "Video_unmute_via_participantListMenu-MAC_AV_ACTIONS";
        public static String VIDEO_MUTE_VIA_PARTICIPANTLISTMENU = "Video_mute_via_participantListMenu-MAC_AV_ACTIONS";
        public static String VIDEO_MUTE_VIA_PIP = "Video_mute_via_pip-MAC_AV_ACTIONS";
        public static String AUDIO_MUTE_BY_PRESENTER_VIA_TILERIGHTCLICKMENU = "Audio_mute_by_presenter_via_tileRightClickMenu-MAC_AV_ACTIONS";
        public static String AUDIO_MUTE_VIA_PARTICIPANTLIST = "Audio_mute_via_participantList-MAC_AV_ACTIONS";
        public static String AUDIO_UNMUTE_BY_PRESENTER_VIA_TILERIGHTCLICKMENU = "Audio_unmute_by_presenter_via_tileRightClickMenu-MAC_AV_ACTIONS";
        public static String AUDIO_UNMUTE_VIA_PIP = "Audio_unmute_via_pip-MAC_AV_ACTIONS";
        /**
         * Device switches exist for video through hoverView and userPrivatePreview, and for audio
         * only through hoverView, so the three values do not form a full audio-and-video grid.
         */
        public static String VIDEO_DEVICE_SWITCHED_VIA_HOVERVIEW = "Video_device_switched_via_hoverView-MAC_AV_ACTIONS";
        /**
         * The enable and disable control values for unmute have no via source at all, so a parse
         * that expects a _via_ token returns nothing for them.
         */
        public static String AUDIO_UNMUTECONTROL_DISABLED_BY_PRESENTER = "Audio_unmuteControl_disabled_by_presenter-MAC_AV_ACTIONS";
        public static String AUDIO_MUTE_VIA_CONTROLBAR = "Audio_mute_via_controlBar-MAC_AV_ACTIONS";
        public static String AUDIO_MUTE_VIA_SHORTCUTS = "Audio_mute_via_shortcuts-MAC_AV_ACTIONS";
        public static String AUDIO_UNMUTE_BY_PRESENTER_VIA_PARTICIPANTLIST = "Audio_unmute_by_presenter_via_participantList-MAC_AV_ACTIONS";
        /**
         * Temporary unmute has two sources, fourFinger and spaceBar. No temporary mute value
         * exists in this group, so these two have no paired counterpart.
         */
        public static String AUDIO_UNMUTE_TEMPORARY_VIA_FOURFINGER = "Audio_unmute_temporary_via_fourFinger-MAC_AV_ACTIONS";
        public static String AUDIO_UNMUTE_TEMPORARY_VIA_SPACEBAR = "Audio_unmute_temporary_via_spaceBar-MAC_AV_ACTIONS";
        public static String AUDIO_UNMUTE_VIA_TILERIGHTCLICKMENU = "Audio_unmute_via_tileRightClickMenu-MAC_AV_ACTIONS";
        public static String AUDIO_UNMUTE_BY_PRESENTER_VIA_PARTICIPANTLISTMENU = "Audio_unmute_by_presenter_via_participantListMenu-MAC_AV_ACTIONS";
        public static String AUDIO_MUTE_VIA_TILERIGHTCLICKMENU = "Audio_mute_via_tileRightClickMenu-MAC_AV_ACTIONS";
        public static String AUDIO_UNMUTECONTROL_ENABLED_BY_PRESENTER = "Audio_unmuteControl_enabled_by_presenter-MAC_AV_ACTIONS";
        public static String AUDIO_MUTE_VIA_GESTURE = "Audio_mute_via_gesture-MAC_AV_ACTIONS";
        public static String AUDIO_MUTE_BY_PRESENTER_VIA_PARTICIPANTLIST = "Audio_mute_by_presenter_via_participantList-MAC_AV_ACTIONS";
        public static String AUDIO_MUTE_VIA_PIP = "Audio_mute_via_pip-MAC_AV_ACTIONS";
        /**
         * The video unmute value ends in shortcut, singular, while VIDEO_MUTE_VIA_SHORTCUTS and
         * both audio shortcut values end in shortcuts. Swapping mute for unmute in one value
         * therefore gives a string that is not in this group.
         */
        public static String VIDEO_UNMUTE_VIA_SHORTCUT = "Video_unmute_via_shortcut-MAC_AV_ACTIONS";
        public static String VIDEO_MUTE_VIA_SHORTCUTS = "Video_mute_via_shortcuts-MAC_AV_ACTIONS";
        public static String VIDEO_UNMUTE_VIA_PIP = "Video_unmute_via_pip-MAC_AV_ACTIONS";
        public static String AUDIO_UNMUTE_VIA_GESTURE = "Audio_unmute_via_gesture-MAC_AV_ACTIONS";
        /**
         * The privatePreview value uses the verb showed rather than the via form, so it is the
         * only value here that names neither mute nor a source.
         */
        public static String VIDEO_PRIVATEPREVIEW_SHOWED = "Video_privatePreview_showed-MAC_AV_ACTIONS";
        public static String VIDEO_DEVICE_SWITCHED_VIA_USERPRIVATEPREVIEW = "Video_device_switched_via_userPrivatePreview-MAC_AV_ACTIONS";
        public static String AUDIO_UNMUTE_VIA_CONTROLBAR = "Audio_unmute_via_controlBar-MAC_AV_ACTIONS";
        public static String AUDIO_UNMUTE_VIA_PARTICIPANTLISTMENU = "Audio_unmute_via_participantListMenu-MAC_AV_ACTIONS";
        public static String AUDIO_DEVICE_SWITCHED_VIA_HOVERVIEW = "Audio_device_switched_via_hoverView-MAC_AV_ACTIONS";
        public static String AUDIO_UNMUTE_VIA_PARTICIPANTLIST = "Audio_unmute_via_participantList-MAC_AV_ACTIONS";
    }

    /**
     * Values end in -ios_meeting_common. Most event parts start with ios_, but the recording
     * consent, passcode lock, player and device contacts values do not, so an ios_ prefix filter
     * covers only part of the group.
     */
    public static class IosMeetingCommonEvents{
        public static String IOS_EDIT_FROM_SWIPE_CELL = "ios_edit_from_swipe_cell-ios_meeting_common";
        public static String IOS_SCHEDULE_MEET_CLICKED = "ios_schedule_meet_clicked-ios_meeting_common";
        public static String IOS_SHARE_THIS_APP_CLICKED = "ios_share_this_app_clicked-ios_meeting_common";
        /**
         * recording_startrecordingconsent_cancel_tapped and recording_consent_cancel_tapped are
         * two distinct values, so a query on consent cancels must list both strings to count every
         * cancel.
         */
        public static String RECORDING_STARTRECORDINGCONSENT_CANCEL_TAPPED = "recording_startrecordingconsent_cancel_tapped-ios_meeting_common";
        public static String IOS_NAME_NULL_FOUND = "ios_name_null_found-ios_meeting_common";
        public static String IOS_SCHEDULE_BUTTON_CLICKED = "ios_schedule_button_clicked-ios_meeting_common";
        public static String RECORDING_CONSENT_CANCEL_TAPPED = "recording_consent_cancel_tapped-ios_meeting_common";
        /**
         * The passcode lock has an enabled and a disabled value and nothing else, so its state is
         * recorded only at the moment it changes.
         */
        public static String PASSCODE_LOCK_DISABLED = "passcode_lock_disabled-ios_meeting_common";
        /**
         * Consent replies run through four verbs, stoprecording, continue, leave and
         * startrecording, each a separate _tapped value sharing the recording_consent_ prefix.
         */
        public static String RECORDING_CONSENT_STOPRECORDING_TAPPED = "recording_consent_stoprecording_tapped-ios_meeting_common";
        public static String RECORDING_CONSENT_CONTINUE_TAPPED = "recording_consent_continue_tapped-ios_meeting_common";
        /**
         * Starting a meeting has three values, ios_meeting_recurring_start,
         * ios_meeting_meetnow_start and ios_meeting_start, so a count of all starts must add the
         * three strings together.
         */
        public static String IOS_MEETING_RECURRING_START = "ios_meeting_recurring_start-ios_meeting_common";
        public static String PASSCODE_LOCK_ENABLED = "passcode_lock_enabled-ios_meeting_common";
        public static String RECORDING_CONSENT_LEAVE_TAPPED = "recording_consent_leave_tapped-ios_meeting_common";
        public static String IOS_EDIT_FROM_DETAILS_PAGE = "ios_edit_from_details_page-ios_meeting_common";
        public static String IOS_MEETING_MEETNOW_START = "ios_meeting_meetnow_start-ios_meeting_common";
        public static String IOS_REFRESH_MEETINGLIST = "ios_refresh_meetinglist-ios_meeting_common";
        public static String RECORDING_CONSENT_STARTRECORDING_TAPPED = "recording_consent_startrecording_tapped-ios_meeting_common";
        public static String IOS_MEETING_JOIN = "ios_meeting_join-ios_meeting_common";
        public static String IOS_MEETING_START = "ios_meeting_start-ios_meeting_common";
        /**
         * The co-organizer join is kept apart from ios_meeting_join, so the role can be read from
         * the event part without any extra field.
         */
        public static String IOS_CO_ORGANIZER_JOIN = "ios_co_organizer_join-ios_meeting_common";
        public static String IOS_SETTINGS_CLICKED = "ios_settings_clicked-ios_meeting_common";
        public static String PLAYER_FAILED_TO_PLAY = "player_failed_to_play-ios_meeting_common";
        public static String IOS_JOIN_BUTTON_TAPPED = "ios_join_button_tapped-ios_meeting_common";
        public static String DEVICE_CONTACTS_ICON_TAPPED = "device_contacts_icon_tapped-ios_meeting_common";
        public static String IOS_EDIT_BUTTON_CLICKED = "ios_edit_button_clicked-ios_meeting_common";
    }

    /**
     * Five lock values under the lower-case suffix lock_meeting. They differ from
     * LockMeetingIosEvents, which uses LOCKMEETING_IOS, and from MacLockMeetingEvents, which uses
     * MAC_LOCKMEETING_EVENTS, so the three groups never share a string.
     */
    public static class LockMeetingEvents{
        /**
         * A join request answered from a notification and one answered in the session UI are
         * separate values, so the place where the request was handled is carried in the event
         * part.
         */
        public static String JOIN_REQUEST_ACTION_FROM_NOTIFICATION = "join_request_action_from_notification-lock_meeting";
        public static String JOIN_REQUEST_ACTION_IN_SESSION_UI = "join_request_action_in_session_ui-lock_meeting";
        public static String JOIN_REQUESTS_BOTTOM_SHEET_OPENED = "join_requests_bottom_sheet_opened-lock_meeting";
        public static String MEETING_LOCK_ICON_CLICKED = "meeting_lock_icon_clicked-lock_meeting";
        public static String PAID_FEATURE_ALERT_SHOWN = "paid_feature_alert_shown-lock_meeting";
    }

    /**
     * Three lower-case event parts, each starting with webinar_, under the suffix
     * WebinarAppSplashScreen. SplashScreenEvents holds another set of splash values in upper case
     * with its own suffix.
     */
    public static class WebinarAppSplashScreenEvents{
        public static String WEBINAR_JOIN_BUTTON_CLICKED = "webinar_join_button_clicked-WebinarAppSplashScreen";
        public static String WEBINAR_SPLASH_SCREEN_LAUNCHED = "webinar_splash_screen_launched-WebinarAppSplashScreen";
        public static String WEBINAR_SETTINGS_CLICKED = "webinar_settings_clicked-WebinarAppSplashScreen";
    }

    /**
     * Nine upper-case values, initiated, completed and failed for each of plain sign-in, Google
     * sign-in and sign-up. The same nine event parts appear in lower case in AppProcessesEvents
     * and in upper case in UserActionsEvents, each under its own suffix.
     */
    public static class SignInEvents{
        public static String SIGN_IN_INITIATED = "SIGN_IN_INITIATED-SignInEvents";
        public static String GOOGLE_SIGN_IN_INITIATED = "GOOGLE_SIGN_IN_INITIATED-SignInEvents";
        public static String SIGN_UP_FAILED = "SIGN_UP_FAILED-SignInEvents";
        public static String SIGN_IN_FAILED = "SIGN_IN_FAILED-SignInEvents";
        public static String SIGN_UP_INITIATED = "SIGN_UP_INITIATED-SignInEvents";
        public static String SIGN_IN_COMPLETED = "SIGN_IN_COMPLETED-SignInEvents";
        public static String GOOGLE_SIGN_IN_COMPLETED = "GOOGLE_SIGN_IN_COMPLETED-SignInEvents";
        public static String GOOGLE_SIGN_IN_FAILED = "GOOGLE_SIGN_IN_FAILED-SignInEvents";
        public static String SIGN_UP_COMPLETED = "SIGN_UP_COMPLETED-SignInEvents";
    }

    /**
     * Two values, success and failure, under ios_scope_enhancement, which share the
     * scope_enhancement_ prefix and differ only in the last word.
     */
    public static class ScopeEnhancementEvents{
        public static String SCOPE_ENHANCEMENT_FAILURE = "scope_enhancement_failure-ios_scope_enhancement";
        public static String SCOPE_ENHANCEMENT_SUCCESS = "scope_enhancement_success-ios_scope_enhancement";
    }

    /**
     * Nineteen values under -CHAT_ACTIONS: the eleven S_ event parts of SignedInUserCliqEvents and
     * the eight J_ event parts of GuestUserCliqEvents, with the same spelling and
     * order-independent names. Splitting one of these strings at its hyphen gives back the event
     * part that the other two groups also use.
     */
    public static class ChatActionsEvents{
        /**
         * J_ values cover the guest URL request, ending in SUCCESS, EMPTY, FAILURE or NO_NETWORK,
         * as well as the Cliq parameter API and an empty client id, matching the S_ side except
         * that the guest URL has no S_ counterpart.
         */
        public static String J_GUESTURL_AGTID_EMPTY = "J_GUESTURL_AGTID_EMPTY-CHAT_ACTIONS";
        public static String S_SETTING_CLIQ_DISABLED = "S_SETTING_CLIQ_DISABLED-CHAT_ACTIONS";
        public static String J_GUESTURL_SUCCESS_EMPTY = "J_GUESTURL_SUCCESS_EMPTY-CHAT_ACTIONS";
        public static String S_SETTING_CLIQ_NULL = "S_SETTING_CLIQ_NULL-CHAT_ACTIONS";
        public static String J_GUESTURL_AGTID_SUCCESS = "J_GUESTURL_AGTID_SUCCESS-CHAT_ACTIONS";
        public static String S_JOIN_CHATLET_PEX_NOT_CONNECTED = "S_JOIN_CHATLET_PEX_NOT_CONNECTED-CHAT_ACTIONS";
        public static String S_JOIN_CHATLET_SUCEESS_EMPTY = "S_JOIN_CHATLET_SUCEESS_EMPTY-CHAT_ACTIONS";
        public static String S_JOIN_CHATLET_SUCEESS = "S_JOIN_CHATLET_SUCEESS-CHAT_ACTIONS";
        public static String S_JOIN_CHATLET_FAILURE = "S_JOIN_CHATLET_FAILURE-CHAT_ACTIONS";
        public static String S_CLIQ_PARAM_API_SUCCESS_EMPTY = "S_CLIQ_PARAM_API_SUCCESS_EMPTY-CHAT_ACTIONS";
        public static String S_SETTING_CLIQ_ENABLED = "S_SETTING_CLIQ_ENABLED-CHAT_ACTIONS";
        public static String S_CLIQ_PARAM_API_FAILED = "S_CLIQ_PARAM_API_FAILED-CHAT_ACTIONS";
        public static String J_GUESTURL_FAILURE = "J_GUESTURL_FAILURE-CHAT_ACTIONS";
        public static String J_CLIQ_PARAM_API_FAILED = "J_CLIQ_PARAM_API_FAILED-CHAT_ACTIONS";
        public static String S_JOIN_CHATLET_NO_NETWORK = "S_JOIN_CHATLET_NO_NETWORK-CHAT_ACTIONS";
        public static String J_CLIENT_ID_EMPTY = "J_CLIENT_ID_EMPTY-CHAT_ACTIONS";
        public static String J_CLIQ_PARAM_API_SUCCESS_EMPTY = "J_CLIQ_PARAM_API_SUCCESS_EMPTY-CHAT_ACTIONS";
        public static String S_CLIENT_ID_EMPTY = "S_CLIENT_ID_EMPTY-CHAT_ACTIONS";
        public static String J_GUESTURL_NO_NETWORK = "J_GUESTURL_NO_NETWORK-CHAT_ACTIONS";
    }

    /**
     * Values end in -RoomController_ios. Event parts mix camelCase such as endMeeting_clicked with
     * capitalized words such as MuteAll_clicked and Recording_pause. JOINMEETING_TAPPED and
     * NEWMEETING_TAPPED end in _Tapped with a capital T, unlike settings_tapped, so a
     * case-sensitive match on _tapped misses those two.
     */
    public static class RoomControllerEvents
    {
        public static String ENDMEETING_CLICKED = "endMeeting_clicked-RoomController_ios";
        /**
         * Speaker, microphone and camera device changes each have a lower-case device_changed
         * value, one string for each kind of device.
         */
        public static String SPEAKER_DEVICE_CHANGED = "speaker_device_changed-RoomController_ios";
        public static String SETTINGS_TAPPED = "settings_tapped-RoomController_ios";
        public static String JOINMEETING_TAPPED = "joinMeeting_Tapped-RoomController_ios";
        public static String MICROPHONE_DEVICE_CHANGED = "microphone_device_changed-RoomController_ios";
        /**
         * Audio and video mute and unmute are four separate _clicked values, while MuteAll_clicked
         * and RequestToUnmuteAll_clicked cover everyone at once.
         */
        public static String VIDEO_UNMUTE_CLICKED = "video_unmute_clicked-RoomController_ios";
        public static String MUTEALL_CLICKED = "MuteAll_clicked-RoomController_ios";
        /**
         * The activation key submit, password submit, controller authenticated, controller paired
         * and unpair values are all separate, so each setup step has a string of its own.
         */
        public static String ACTIVATIONKEY_SUBMIT_CLICKED = "activationKey_submit_clicked-RoomController_ios";
        public static String CONTROLLER_AUTHENTICATED = "controller_authenticated-RoomController_ios";
        public static String CAMERA_DEVICE_CHANGED = "camera_device_changed-RoomController_ios";
        public static String INVITE_CLICKED = "Invite_clicked-RoomController_ios";
        public static String PASSWORD_SUBMIT_CLICKED = "password_submit_clicked-RoomController_ios";
        public static String VIDEO_MUTE_CLICKED = "video_mute_clicked-RoomController_ios";
        public static String CONTROLLER_PAIRED = "controller_paired-RoomController_ios";
        public static String AUDIO_UNMUTE_CLICKED = "audio_unmute_clicked-RoomController_ios";
        public static String REQUESTTOUNMUTEALL_CLICKED = "RequestToUnmuteAll_clicked-RoomController_ios";
        public static String LEAVEMEETING_CLICKED = "leaveMeeting_clicked-RoomController_ios";
        public static String EDITNAME_CLICKED = "editName_clicked-RoomController_ios";
        /**
         * The four recording values share the Recording_ prefix, so a prefix match on Recording_
         * with this suffix selects exactly pause, start, stop and resume.
         */
        public static String RECORDING_PAUSE = "Recording_pause-RoomController_ios";
        public static String UNPAIR_CLICKED = "unpair_clicked-RoomController_ios";
        public static String NEWMEETING_TAPPED = "newMeeting_Tapped-RoomController_ios";
        public static String RECORDING_START = "Recording_start-RoomController_ios";
        /**
         * settings_insession_tapped and settings_tapped are different strings, so settings opened
         * inside and outside a session are counted apart.
         */
        public static String SETTINGS_INSESSION_TAPPED = "settings_insession_tapped-RoomController_ios";
        public static String RECORDING_STOP = "Recording_stop-RoomController_ios";
        public static String RECORDING_RESUME = "Recording_resume-RoomController_ios";
        public static String SCAN_QR_CLICKED = "scan_QR_clicked-RoomController_ios";
        public static String AUDIO_MUTE_CLICKED = "audio_mute_clicked-RoomController_ios";
    }

    /**
     * Values end in -MVF_EVENTS and are wholly upper case. Several values form pairs, such as
     * COLLAPSE and EXPAND for active speaker, pinned view and screen share, ZOOM_IN and ZOOM_OUT,
     * and REMOTEVIDEOS_ON and OFF. Neither of a pair implies the other, so each is logged as it
     * happens.
     */
    public static class MvfEvents
    {
        /**
         * The tiled mode context menu tap differs from TILED_MODE, and TILED_MODE pairs with
         * ACTIVESPEAKER_MODE as the two layout values.
         */
        public static String TILEDMODE_CONTEXTMENU_TAPPED = "TILEDMODE_CONTEXTMENU_TAPPED-MVF_EVENTS";
        public static String ZOOM_OUT_FEED = "ZOOM_OUT_FEED-MVF_EVENTS";
        public static String TITLE_EDITED_THROUGH_INVITESHEET = "TITLE_EDITED_THROUGH_INVITESHEET-MVF_EVENTS";
        /**
         * MUTE_USER, UNMUTE_USER, REMOVE_USER and RENAME_USER share the _USER ending, as do the
         * pin and scale values, so a match on _USER spans several kinds of action.
         */
        public static String UNMUTE_USER = "UNMUTE_USER-MVF_EVENTS";
        public static String VIDEO_DEBUGGING = "VIDEO_DEBUGGING-MVF_EVENTS";
        public static String REMOVE_USER = "REMOVE_USER-MVF_EVENTS";
        /**
         * ONBOARDING_CLOSED and ONBOARDING_SHOW_START are the only onboarding values in this
         * group, and their event parts share nothing after ONBOARDING_.
         */
        public static String ONBOARDING_CLOSED = "ONBOARDING_CLOSED-MVF_EVENTS";
        public static String MUTE_USER = "MUTE_USER-MVF_EVENTS";
        public static String COLLAPSE_ACTIVESPEAKER = "COLLAPSE_ACTIVESPEAKER-MVF_EVENTS";
        public static String COLLAPSE_PINNEDVIEW = "COLLAPSE_PINNEDVIEW-MVF_EVENTS";
        public static String ZOOM_IN_FEED = "ZOOM_IN_FEED-MVF_EVENTS";
        public static String SWIPE_LEFT_PARTICIPANT_LIST = "SWIPE_LEFT_PARTICIPANT_LIST-MVF_EVENTS";
        public static String TILED_MODE = "TILED_MODE-MVF_EVENTS";
        /**
         * Fit and fill each come in three forms: _USER, DOUBLETAP_ and _MOREOPTION. The menu forms
         * are written SCALEVIDEOSFILL_MOREOPTION and SCALEVIDEOS_FIT_MOREOPTION, with an
         * underscore only in the fit one, so the two cannot be produced from each other by
         * swapping FIT and FILL.
         */
        public static String SCALETOFIT_USER = "SCALETOFIT_USER-MVF_EVENTS";
        public static String KILLAUDIO_DUETO_AUDIONOT_CAPTURED = "KILLAUDIO_DUETO_AUDIONOT_CAPTURED-MVF_EVENTS";
        public static String BANDWIDTH_OPTIMISATION_ALERT = "BANDWIDTH_OPTIMISATION_ALERT-MVF_EVENTS";
        public static String COLLAPSE_SCREENSHARE = "COLLAPSE_SCREENSHARE-MVF_EVENTS";
        public static String INVITE_PARTICIPANTSLIST_TAPPED = "INVITE_PARTICIPANTSLIST_TAPPED-MVF_EVENTS";
        public static String EXPAND_ACTIVESPEAKER = "EXPAND_ACTIVESPEAKER-MVF_EVENTS";
        public static String ACTIVESPEAKER_MODE = "ACTIVESPEAKER_MODE-MVF_EVENTS";
        public static String EXPAND_SCREENSHARE = "EXPAND_SCREENSHARE-MVF_EVENTS";
        public static String LONG_PRESS_SHOW_SHEET = "LONG_PRESS_SHOW_SHEET-MVF_EVENTS";
        public static String RECONNECT_SESSION = "RECONNECT_SESSION-MVF_EVENTS";
        /**
         * UNPIN_USER, PIN_USER and UNPIN_ICON_TAPPED are three values, and only unpin has an
         * icon-tap form.
         */
        public static String UNPIN_USER = "UNPIN_USER-MVF_EVENTS";
        public static String SCALEVIDEOSFILL_MOREOPTION = "SCALEVIDEOSFILL_MOREOPTION-MVF_EVENTS";
        public static String PIN_USER = "PIN_USER-MVF_EVENTS";
        public static String DOUBLETAP_SCALETOFIT = "DOUBLETAP_SCALETOFIT-MVF_EVENTS";
        /**
         * REMOTEVIDEOS_ON and REMOTEVIDEOS_OFF differ only in the last token, so a prefix match on
         * REMOTEVIDEOS_ takes both.
         */
        public static String REMOTEVIDEOS_ON = "REMOTEVIDEOS_ON-MVF_EVENTS";
        public static String SCALEVIDEOS_FIT_MOREOPTION = "SCALEVIDEOS_FIT_MOREOPTION-MVF_EVENTS";
        public static String INVITEPARTICIANTS_MORE_OPTION = "INVITEPARTICIANTS_MORE_OPTION-MVF_EVENTS";
        public static String SCALETOFILL_USER = "SCALETOFILL_USER-MVF_EVENTS";
        public static String RENAME_USER = "RENAME_USER-MVF_EVENTS";
        public static String DOUBLETAP_SCALETOFILL = "DOUBLETAP_SCALETOFILL-MVF_EVENTS";
        public static String ONBOARDING_SHOW_START = "ONBOARDING_SHOW_START-MVF_EVENTS";
        public static String REMOTEVIDEOS_OFF = "REMOTEVIDEOS_OFF-MVF_EVENTS";
        public static String EXPAND_PINNEDVIEW = "EXPAND_PINNEDVIEW-MVF_EVENTS";
        public static String UNPIN_ICON_TAPPED = "UNPIN_ICON_TAPPED-MVF_EVENTS";
    }

    /**
     * Four upper-case schedule values under -ScheduleScreenEvents. All four event parts also
     * appear in UserActionsEvents with the same spelling, so only the suffix tells the two groups
     * apart.
     */
    public static class ScheduleScreenEvents {
        public static String SCHEDULE_MEETING_DONE_CLICKED = "SCHEDULE_MEETING_DONE_CLICKED-ScheduleScreenEvents";
        public static String SCHEDULE_MEETING_PRESENTER_POPUP_SHOWN = "SCHEDULE_MEETING_PRESENTER_POPUP_SHOWN-ScheduleScreenEvents";
        public static String SCHEDULE_MEETING_PRESENTER_DROPDOWN_SHOWN = "SCHEDULE_MEETING_PRESENTER_DROPDOWN_SHOWN-ScheduleScreenEvents";
        public static String SCHEDULE_MEETING_TIMEZONE_POPUP_SHOWN = "SCHEDULE_MEETING_TIMEZONE_POPUP_SHOWN-ScheduleScreenEvents";
    }

    /**
     * Values end in -MAC_HOMEPAGE_EVENTS and follow the form Start_or_Join_meeting_via_source.
     * WindowsHomepageEvents repeats some event parts verbatim, for example
     * Join_meeting_via_meetingDetailView, so only the suffix separates the two platforms for
     * those.
     */
    public static class MacHomepageEvents{
        public static String JOIN_MEETING_VIA_MEETINGDETAILVIEW = "Join_meeting_via_meetingDetailView-MAC_HOMEPAGE_EVENTS";
        public static String START_MEETING_VIA_MEETINGDETAILVIEW = "Start_meeting_via_meetingDetailView-MAC_HOMEPAGE_EVENTS";
        public static String JOIN_MEETING_VIA_MEETINGLISTVIEW = "Join_meeting_via_meetingListView-MAC_HOMEPAGE_EVENTS";
        /**
         * Two demo meeting starts use different capitalization,
         * Start_DemoMeeting_Via_Join_Demo_conference_menu and Start_demoMeeting_via_OnBoarding, so
         * a case-sensitive match on demoMeeting finds only the onboarding one.
         */
        public static String START_DEMOMEETING_VIA_JOIN_DEMO_CONFERENCE_MENU = "Start_DemoMeeting_Via_Join_Demo_conference_menu-MAC_HOMEPAGE_EVENTS";
        public static String START_MEETING_VIA_MEETINGLIST = "Start_meeting_via_meetingList-MAC_HOMEPAGE_EVENTS";
        public static String JOIN_MEETING_VIA_UPCOMINGMEETINGSVIEW = "Join_meeting_via_upcomingMeetingsView-MAC_HOMEPAGE_EVENTS";
        /**
         * Joining by link and joining by key from the join field are separate values, and
         * Start_meeting_usingLink_via_joinMeetingField adds a link-based start, with no key-based
         * start in the group.
         */
        public static String JOIN_MEETING_USINGLINK_VIA_JOINMEETINGFIELD = "Join_meeting_usingLink_via_joinMeetingField-MAC_HOMEPAGE_EVENTS";
        public static String JOIN_MEETING_VIA_CALENDAREVENTSVIEW = "Join_meeting_via_calendarEventsView-MAC_HOMEPAGE_EVENTS";
        /**
         * The restart and rejoin alert taps are the only values here not built on the via form, so
         * a parse that splits on _via_ gives nothing for them.
         */
        public static String RESTART_MEETING_ALERT_TAPPED = "Restart_meeting_alert_tapped-MAC_HOMEPAGE_EVENTS";
        public static String START_MEETING_VIA_UPCOMINGMEETINGSVIEW = "Start_meeting_via_upcomingMeetingsView-MAC_HOMEPAGE_EVENTS";
        public static String START_VIDEOMEETING_VIA_CAMERAPREVIEW = "Start_videoMeeting_via_cameraPreview-MAC_HOMEPAGE_EVENTS";
        public static String START_MEETING_USINGLINK_VIA_JOINMEETINGFIELD = "Start_meeting_usingLink_via_joinMeetingField-MAC_HOMEPAGE_EVENTS";
        public static String REJOIN_MEETING_ALERT_TAPPED = "Rejoin_meeting_alert_tapped-MAC_HOMEPAGE_EVENTS";
        public static String JOIN_MEETING_VIA_DEEPLINKING = "Join_meeting_via_deepLinking-MAC_HOMEPAGE_EVENTS";
        public static String START_MEETING_VIA_CALENDAREVENTSVIEW = "Start_meeting_via_calendarEventsView-MAC_HOMEPAGE_EVENTS";
        public static String START_MEETING_VIA_DEEPLINKING = "Start_meeting_via_deepLinking-MAC_HOMEPAGE_EVENTS";
        public static String JOIN_MEETING_USINGKEY_VIA_JOINMEETINGFIELD = "Join_meeting_usingKey_via_joinMeetingField-MAC_HOMEPAGE_EVENTS";
        public static String START_VIDEOMEETING_VIA_MEETNOWITEM = "Start_videoMeeting_via_meetNowItem-MAC_HOMEPAGE_EVENTS";
        public static String START_DEMOMEETING_VIA_ONBOARDING = "Start_demoMeeting_via_OnBoarding-MAC_HOMEPAGE_EVENTS";
    }

    /**
     * A single value, signin_eu-Test_SignIn, alone in its group and with a suffix that no other
     * group uses.
     */
    public static class TestSignInEvents{
        public static String SIGNIN_EU = "signin_eu-Test_SignIn";
    }

    /**
     * Values end in -SplashScreenEvents. Five SPLASH_ACTIVITY_ click event parts also appear in
     * UserActionsEvents, but the WeChat sign-in and the rooted-device values appear only here.
     */
    public static class SplashScreenEvents{
        public static String SPLASH_ACTIVITY_JOIN_CLICKED = "SPLASH_ACTIVITY_JOIN_CLICKED-SplashScreenEvents";
        /**
         * The rooted-device values record the check itself, IS_ROOTED_DEVICE, the message
         * cancelled or acknowledged, and a sign-out click, four strings in all, none sharing the
         * SPLASH_ACTIVITY_ prefix.
         */
        public static String IS_ROOTED_DEVICE = "IS_ROOTED_DEVICE-SplashScreenEvents";
        public static String SPLASH_ACTIVITY_SIGNIN_CLICKED = "SPLASH_ACTIVITY_SIGNIN_CLICKED-SplashScreenEvents";
        public static String ROOTED_DEVICE_MESSAGE_CANCELLED_BY_USER = "ROOTED_DEVICE_MESSAGE_CANCELLED_BY_USER-SplashScreenEvents";
        public static String SPLASH_ACTIVITY_SIGNUP_CLICKED = "SPLASH_ACTIVITY_SIGNUP_CLICKED-SplashScreenEvents";
        public static String ROOTED_DEVICE_MESSAGE_ACKNOWLEDGED_BY_USER = "ROOTED_DEVICE_MESSAGE_ACKNOWLEDGED_BY_USER-SplashScreenEvents";
        public static String SPLASH_ACTIVITY_SETTINGS_CLICKED = "SPLASH_ACTIVITY_SETTINGS_CLICKED-SplashScreenEvents";
        public static String ROOTED_DEVICE_SIGNOUT_CLICKED = "ROOTED_DEVICE_SIGNOUT_CLICKED-SplashScreenEvents";
        public static String SPLASH_ACTIVITY_GOOGLE_SIGNIN_CLICKED = "SPLASH_ACTIVITY_GOOGLE_SIGNIN_CLICKED-SplashScreenEvents";
        public static String SPLASH_ACTIVITY_WECHAT_SIGNIN_CLICKED = "SPLASH_ACTIVITY_WECHAT_SIGNIN_CLICKED-SplashScreenEvents";
    }

    /**
     * Fourteen lower-case values under -app_processes. Nine repeat the SignInEvents lifecycle in
     * lower case. The remaining five add log out as initiated, completed and failed, and
     * onboarding as initiated and completed.
     */
    public static class AppProcessesEvents
    {
        public static String GOOGLE_SIGN_IN_INITIATED = "google_sign_in_initiated-app_processes";
        public static String SIGN_IN_FAILED = "sign_in_failed-app_processes";
        public static String GOOGLE_SIGN_IN_COMPLETED = "google_sign_in_completed-app_processes";
        public static String SIGN_IN_COMPLETED = "sign_in_completed-app_processes";
        /**
         * Log out has a full initiated, completed and failed triple, while onboarding below has
         * only initiated and completed.
         */
        public static String LOG_OUT_FAILED = "log_out_failed-app_processes";
        public static String ONBOARDING_COMPLETED = "onboarding_completed-app_processes";
        public static String SIGN_UP_FAILED = "sign_up_failed-app_processes";
        public static String SIGN_IN_INITIATED = "sign_in_initiated-app_processes";
        public static String LOG_OUT_INITIATED = "log_out_initiated-app_processes";
        public static String SIGN_UP_INITIATED = "sign_up_initiated-app_processes";
        public static String GOOGLE_SIGN_IN_FAILED = "google_sign_in_failed-app_processes";
        public static String ONBOARDING_INITIATED = "onboarding_initiated-app_processes";
        public static String LOG_OUT_COMPLETED = "log_out_completed-app_processes";
        public static String SIGN_UP_COMPLETED = "sign_up_completed-app_processes";
    }

    /**
     * Twenty values under -internal_events. Eighteen are ICE connection states, checking,
     * connected, completed, disconnected, failed and closed, each for start_meeting, join_meeting
     * and join_webinar. The other two record remote video and screen share received for
     * join_webinar; GroupInternalEvents holds the join_meeting forms.
     */
    public static class InternalEvents
    {
        public static String REMOTE_VIDEO_RECEIVED_JOIN_WEBINAR = "remote_video_received_join_webinar-internal_events";
        /**
         * Event parts for every start_meeting state and every closed state are upper case, while
         * the rest of the join values are lower case. For example the connected state gives
         * ICE_CONNECTION_CONNECTED_START_MEETING but ice_connection_connected_join_meeting.
         */
        public static String ICE_CONNECTION_DISCONNECTED_START_MEETING = "ICE_CONNECTION_DISCONNECTED_START_MEETING-internal_events";
        public static String ICE_CONNECTION_CONNECTED_JOIN_WEBINAR = "ice_connection_connected_join_webinar-internal_events";
        public static String ICE_CONNECTION_CONNECTED_JOIN_MEETING = "ice_connection_connected_join_meeting-internal_events";
        public static String ICE_CONNECTION_CHECKING_START_MEETING = "ICE_CONNECTION_CHECKING_START_MEETING-internal_events";
        public static String ICE_CONNECTION_FAILED_START_MEETING = "ICE_CONNECTION_FAILED_START_MEETING-internal_events";
        public static String ICE_CONNECTION_CONNECTED_START_MEETING = "ICE_CONNECTION_CONNECTED_START_MEETING-internal_events";
        public static String ICE_CONNECTION_FAILED_JOIN_WEBINAR = "ice_connection_failed_join_webinar-internal_events";
        public static String ICE_CONNECTION_FAILED_JOIN_MEETING = "ice_connection_failed_join_meeting-internal_events";
        public static String ICE_CONNECTION_COMPLETED_START_MEETING = "ICE_CONNECTION_COMPLETED_START_MEETING-internal_events";
        public static String ICE_CONNECTION_DISCONNECTED_JOIN_MEETING = "ice_connection_disconnected_join_meeting-internal_events";
        public static String ICE_CONNECTION_DISCONNECTED_JOIN_WEBINAR = "ice_connection_disconnected_join_webinar-internal_events";
        public static String ICE_CONNECTION_COMPLETED_JOIN_MEETING = "ice_connection_completed_join_meeting-internal_events";
        public static String ICE_CONNECTION_COMPLETED_JOIN_WEBINAR = "ice_connection_completed_join_webinar-internal_events";
        public static String ICE_CONNECTION_CLOSED_JOIN_MEETING = "ICE_CONNECTION_CLOSED_JOIN_MEETING-internal_events";
        public static String ICE_CONNECTION_CLOSED_JOIN_WEBINAR = "ICE_CONNECTION_CLOSED_JOIN_WEBINAR-internal_events";
        public static String ICE_CONNECTION_CLOSED_START_MEETING = "ICE_CONNECTION_CLOSED_START_MEETING-internal_events";
        public static String SCREEN_SHARE_RECEIVED_JOIN_WEBINAR = "screen_share_received_join_webinar-internal_events";
        public static String ICE_CONNECTION_CHECKING_JOIN_WEBINAR = "ice_connection_checking_join_webinar-internal_events";
        public static String ICE_CONNECTION_CHECKING_JOIN_MEETING = "ice_connection_checking_join_meeting-internal_events";
    }

    /**
     * Five lower-case values under -audio_device_selection: four audio routes, earpiece, wired
     * headset, bluetooth and speaker, plus audio_muted. The routes all end in _selected and the
     * muted value does not.
     */
    public static class AudioDeviceSelectionEvents
    {
        public static String EARPIECE_SELECTED = "earpiece_selected-audio_device_selection";
        public static String WIRED_HEADSET_SELECTED = "wired_headset_selected-audio_device_selection";
        public static String AUDIO_MUTED = "audio_muted-audio_device_selection";
        public static String BLUETOOTH_SELECTED = "bluetooth_selected-audio_device_selection";
        public static String SPEAKER_SELECTED = "speaker_selected-audio_device_selection";
    }

    /**
     * Recording list values under -RecordingListEvents. The share choice is split into ANYONE,
     * ANYONE_IN_ORG and DONT_SHARE option clicks, with a separate on and off value for the org
     * attendees toggle.
     */
    public static class RecordingListEvents {
        /**
         * ANYONE_OPTION_CLICKED is a prefix of ANYONE_IN_ORG_OPTION_CLICKED only up to ANYONE_, so
         * a match on ANYONE_ alone takes both share choices.
         */
        public static String ANYONE_OPTION_CLICKED = "ANYONE_OPTION_CLICKED-RecordingListEvents";
        public static String ORG_ATTENDEES_TOGGLED_OFF = "ORG_ATTENDEES_TOGGLED_OFF-RecordingListEvents";
        public static String RECORDING_SHARE_BUTTON_CLICKED = "RECORDING_SHARE_BUTTON_CLICKED-RecordingListEvents";
        public static String ANYONE_IN_ORG_OPTION_CLICKED = "ANYONE_IN_ORG_OPTION_CLICKED-RecordingListEvents";
        public static String ORG_ATTENDEES_TOGGLED_ON = "ORG_ATTENDEES_TOGGLED_ON-RecordingListEvents";
        public static String RECORDING_LIST_REFRESHED = "RECORDING_LIST_REFRESHED-RecordingListEvents";
        /**
         * Delete, play, copy link, public access and share each have one value, and
         * RECORDING_LIST_REFRESHED covers the list as a whole.
         */
        public static String RECORDING_DELETE_BUTTON_TAPPED = "RECORDING_DELETE_BUTTON_TAPPED-RecordingListEvents";
        public static String RECORDING_PUBLIC_ACCESS_TAPPED = "RECORDING_PUBLIC_ACCESS_TAPPED-RecordingListEvents";
        public static String DONT_SHARE_OPTION_CLICKED = "DONT_SHARE_OPTION_CLICKED-RecordingListEvents";
        public static String RECORDING_PLAY_BUTTON_TAPPED = "RECORDING_PLAY_BUTTON_TAPPED-RecordingListEvents";
        public static String RECORDING_COPYLINK_TAPPED = "RECORDING_COPYLINK_TAPPED-RecordingListEvents";
    }

    /**
     * Fourteen button taps under -MAC_CONTROLBAR_ACTIONS, each written as Name_button_tapped with
     * a capital first letter, so every value here ends in _button_tapped before the hyphen.
     */
    public static class MacControlBarActionsEvents {
        public static String SETTINGS_BUTTON_TAPPED = "Settings_button_tapped-MAC_CONTROLBAR_ACTIONS";
        public static String LEAVE_BUTTON_TAPPED = "Leave_button_tapped-MAC_CONTROLBAR_ACTIONS";
        public static String HOSTCONTROL_BUTTON_TAPPED = "HostControl_button_tapped-MAC_CONTROLBAR_ACTIONS";
        public static String INFO_BUTTON_TAPPED = "Info_button_tapped-MAC_CONTROLBAR_ACTIONS";
        public static String NOTES_BUTTON_TAPPED = "Notes_button_tapped-MAC_CONTROLBAR_ACTIONS";
        public static String VIDEO_BUTTON_TAPPED = "Video_button_tapped-MAC_CONTROLBAR_ACTIONS";
        public static String SCREENSHARE_BUTTON_TAPPED = "Screenshare_button_tapped-MAC_CONTROLBAR_ACTIONS";
        public static String MORE_BUTTON_TAPPED = "More_button_tapped-MAC_CONTROLBAR_ACTIONS";
        public static String INVITE_BUTTON_TAPPED = "Invite_button_tapped-MAC_CONTROLBAR_ACTIONS";
        public static String CHAT_BUTTON_TAPPED = "Chat_button_tapped-MAC_CONTROLBAR_ACTIONS";
        public static String AUDIO_BUTTON_TAPPED = "Audio_button_tapped-MAC_CONTROLBAR_ACTIONS";
        public static String RECORD_BUTTON_TAPPED = "Record_button_tapped-MAC_CONTROLBAR_ACTIONS";
        public static String REACTION_BUTTON_TAPPED = "Reaction_button_tapped-MAC_CONTROLBAR_ACTIONS";
        public static String PARTICIPANTS_BUTTON_TAPPED = "Participants_button_tapped-MAC_CONTROLBAR_ACTIONS";
    }

    /**
     * Values under -ANDROID_POST_SESSION_FEEDBACK cover one, three and five stars, no rating, and
     * a failed feedback call. IosFeedbackRatingsEvents covers one to five stars, lower case under
     * its own suffix.
     */
    public static class AndroidPostSessionFeedbackEvents{
        public static String THREE_STAR_RATING = "THREE_STAR_RATING-ANDROID_POST_SESSION_FEEDBACK";
        public static String FEEDBACK_API_FAILED = "FEEDBACK_API_FAILED-ANDROID_POST_SESSION_FEEDBACK";
        public static String NO_RATING = "NO_RATING-ANDROID_POST_SESSION_FEEDBACK";
        public static String FIVE_STAR_RATING = "FIVE_STAR_RATING-ANDROID_POST_SESSION_FEEDBACK";
        public static String ONE_STAR_RATING = "ONE_STAR_RATING-ANDROID_POST_SESSION_FEEDBACK";
    }

    /**
     * Chat view and collapse through the control bar, each by Button or by MenuFlyoutItem, giving
     * four values that differ in two tokens.
     */
    public static class WindowsChatEvents{
        public static String VIEW_CHAT_VIA_CONTROLBAR_MENUFLYOUTITEM = "View_Chat_via_ControlBar_MenuFlyoutItem-WINDOWS_CHAT_EVENTS";
        public static String VIEW_CHAT_VIA_CONTROLBAR_BUTTON = "View_Chat_via_ControlBar_Button-WINDOWS_CHAT_EVENTS";
        public static String COLLAPSE_CHAT_VIA_CONTROLBAR_BUTTON = "Collapse_Chat_via_ControlBar_Button-WINDOWS_CHAT_EVENTS";
        public static String COLLAPSE_CHAT_VIA_CONTROLBAR_MENUFLYOUTITEM = "Collapse_Chat_via_ControlBar_MenuFlyoutItem-WINDOWS_CHAT_EVENTS";
    }

    /**
     * Twenty-one lower-case values under -external_events: call_incoming, call_incoming_received,
     * call_incoming_completed, call_incoming_missed_or_rejected, call_outgoing, network_lost and
     * network_reconnected, each for start_meeting, join_meeting and join_webinar.
     */
    public static class ExternalEvents
    {
        /**
         * call_incoming_start_meeting is a prefix-free sibling of
         * call_incoming_received_start_meeting, so a match on call_incoming_ takes every
         * incoming-call value, received, completed and missed included.
         */
        public static String CALL_INCOMING_START_MEETING = "call_incoming_start_meeting-external_events";
        public static String NETWORK_RECONNECTED_JOIN_WEBINAR = "network_reconnected_join_webinar-external_events";
        public static String NETWORK_LOST_JOIN_WEBINAR = "network_lost_join_webinar-external_events";
        public static String CALL_INCOMING_RECEIVED_JOIN_WEBINAR = "call_incoming_received_join_webinar-external_events";
        public static String CALL_INCOMING_COMPLETED_JOIN_WEBINAR = "call_incoming_completed_join_webinar-external_events";
        public static String CALL_OUTGOING_START_MEETING = "call_outgoing_start_meeting-external_events";
        public static String CALL_INCOMING_COMPLETED_JOIN_MEETING = "call_incoming_completed_join_meeting-external_events";
        public static String CALL_INCOMING_RECEIVED_START_MEETING = "call_incoming_received_start_meeting-external_events";
        public static String CALL_INCOMING_JOIN_MEETING = "call_incoming_join_meeting-external_events";
        public static String NETWORK_RECONNECTED_START_MEETING = "network_reconnected_start_meeting-external_events";
        public static String CALL_OUTGOING_JOIN_MEETING = "call_outgoing_join_meeting-external_events";
        public static String CALL_INCOMING_MISSED_OR_REJECTED_JOIN_MEETING = "call_incoming_missed_or_rejected_join_meeting-external_events";
        public static String CALL_INCOMING_JOIN_WEBINAR = "call_incoming_join_webinar-external_events";
        public static String CALL_INCOMING_MISSED_OR_REJECTED_JOIN_WEBINAR = "call_incoming_missed_or_rejected_join_webinar-external_events";
        public static String CALL_INCOMING_COMPLETED_START_MEETING = "call_incoming_completed_start_meeting-external_events";
        public static String CALL_INCOMING_MISSED_OR_REJECTED_START_MEETING = "call_incoming_missed_or_rejected_start_meeting-external_events";
        public static String CALL_OUTGOING_JOIN_WEBINAR = "call_outgoing_join_webinar-external_events";
        public static String NETWORK_LOST_START_MEETING = "network_lost_start_meeting-external_events";
        public static String CALL_INCOMING_RECEIVED_JOIN_MEETING = "call_incoming_received_join_meeting-external_events";
        public static String NETWORK_LOST_JOIN_MEETING = "network_lost_join_meeting-external_events";
        public static String NETWORK_RECONNECTED_JOIN_MEETING = "network_reconnected_join_meeting-external_events";
    }

    /**
     * Six values under -WINDOWS_AV_ACTIONS. Audio mute and unmute go via ControlBar or
     * ParticipantList, video only via ControlBar. ControlBar and ParticipantList are capitalized
     * here, unlike the controlBar of the Mac groups.
     */
    public static class WindowsAvActionsEvents{
        public static String AUDIO_MUTE_VIA_CONTROLBAR = "Audio_mute_via_ControlBar-WINDOWS_AV_ACTIONS";
        public static String AUDIO_UNMUTE_VIA_PARTICIPANTLIST = "Audio_unmute_via_ParticipantList-WINDOWS_AV_ACTIONS";
        public static String AUDIO_UNMUTE_VIA_CONTROLBAR = "Audio_unmute_via_ControlBar-WINDOWS_AV_ACTIONS";
        public static String VIDEO_MUTE_VIA_CONTROLBAR = "Video_mute_via_ControlBar-WINDOWS_AV_ACTIONS";
        public static String AUDIO_MUTE_VIA_PARTICIPANTLIST = "Audio_mute_via_ParticipantList-WINDOWS_AV_ACTIONS";
        public static String VIDEO_UNMUTE_VIA_CONTROLBAR = "Video_unmute_via_ControlBar-WINDOWS_AV_ACTIONS";
    }

    /**
     * Values end in -InSessionEvents. The ten WEBINAR_ event parts here also appear in
     * GroupInternalEvents with identical upper-case spelling, and INVITE_FRAGMENT_SHARE_CLICKED
     * and INVITE_FRAGMENT_COPY_KEY_CLICKED appear in lower case in UserActionsEvents.
     */
    public static class InSessionEvents{
        public static String PICTURE_IN_PICTURE_ENTERED = "PICTURE_IN_PICTURE_ENTERED-InSessionEvents";
        public static String MEETING_EXIT_CLICKED = "MEETING_EXIT_CLICKED-InSessionEvents";
        public static String WEBINAR_ALLOW_TO_TALK_ENABLED = "WEBINAR_ALLOW_TO_TALK_ENABLED-InSessionEvents";
        public static String WEBINAR_LEAVE_WEBINAR = "WEBINAR_LEAVE_WEBINAR-InSessionEvents";
        public static String INVITE_FRAGMENT_SHARE_CLICKED = "INVITE_FRAGMENT_SHARE_CLICKED-InSessionEvents";
        public static String WEBINAR_ALLOW_TO_TALK_WITH_VIDEO_ENABLED = "WEBINAR_ALLOW_TO_TALK_WITH_VIDEO_ENABLED-InSessionEvents";
        public static String WEBINAR_DISABLED_TO_TALK = "WEBINAR_DISABLED_TO_TALK-InSessionEvents";
        public static String ANSWER_RECEIVED = "ANSWER_RECEIVED-InSessionEvents";
        public static String WEBINAR_JOINED_AS_COORG = "WEBINAR_JOINED_AS_COORG-InSessionEvents";
        public static String MEETING_CHAT_CLICKED = "MEETING_CHAT_CLICKED-InSessionEvents";
        public static String WEBINAR_JOINED_AS_PARTICIPANT = "WEBINAR_JOINED_AS_PARTICIPANT-InSessionEvents";
        /**
         * DISPLAYED_PLEASE_UNMUTE_TO_SPEAK, DISPLAYED_PLEASE_SPEAK_LOUDER,
         * PLEASE_SPEAK_LOUDLY_TOAST_SHOWN and SHOW_UNMUTE_TO_SPEAK_TOAST_SHOWN are four distinct
         * strings naming two prompts, and MvfSessionScreenEvents adds two more with an _EVENT
         * ending.
         */
        public static String DISPLAYED_PLEASE_UNMUTE_TO_SPEAK = "DISPLAYED_PLEASE_UNMUTE_TO_SPEAK-InSessionEvents";
        /**
         * Return to meeting is split by sign-in state into FOR_SIGNED_IN_USER and
         * FOR_SIGNED_OUT_USER, so every return click falls into exactly one of the two values.
         */
        public static String RETURN_TO_MEETING_CLICKED_FOR_SIGNED_IN_USER = "RETURN_TO_MEETING_CLICKED_FOR_SIGNED_IN_USER-InSessionEvents";
        public static String WEBINAR_COORG_END_FOR_ALL = "WEBINAR_COORG_END_FOR_ALL-InSessionEvents";
        public static String WEBINAR_REDIRECTING_TO_CUSTOM_PAGE = "WEBINAR_REDIRECTING_TO_CUSTOM_PAGE-InSessionEvents";
        public static String MEETING_INFO_CLICKED = "MEETING_INFO_CLICKED-InSessionEvents";
        /**
         * Only the rear camera switch is in this group. The front and rear pairs for the start and
         * join screens are in UserActionsEvents, and CAMERA_FLIP_CLICKED_IN_SESSION_EVENT is a
         * separate value here.
         */
        public static String SWITCH_CAMERA_CLICKED_REAR = "SWITCH_CAMERA_CLICKED_REAR-InSessionEvents";
        public static String DISPLAYED_PLEASE_SPEAK_LOUDER = "DISPLAYED_PLEASE_SPEAK_LOUDER-InSessionEvents";
        public static String RETURN_TO_MEETING_CLICKED_FOR_SIGNED_OUT_USER = "RETURN_TO_MEETING_CLICKED_FOR_SIGNED_OUT_USER-InSessionEvents";
        public static String WEBINAR_DISABLED_TO_TALK_WITH_VIDEO = "WEBINAR_DISABLED_TO_TALK_WITH_VIDEO-InSessionEvents";
        public static String INVITE_FRAGMENT_COPY_KEY_CLICKED = "INVITE_FRAGMENT_COPY_KEY_CLICKED-InSessionEvents";
        public static String PLEASE_SPEAK_LOUDLY_TOAST_SHOWN = "PLEASE_SPEAK_LOUDLY_TOAST_SHOWN-InSessionEvents";
        public static String WEBINAR_PRESENTER_ENDED = "WEBINAR_PRESENTER_ENDED-InSessionEvents";
        public static String SHOW_UNMUTE_TO_SPEAK_TOAST_SHOWN = "SHOW_UNMUTE_TO_SPEAK_TOAST_SHOWN-InSessionEvents";
        public static String CAMERA_FLIP_CLICKED_IN_SESSION_EVENT = "CAMERA_FLIP_CLICKED_IN_SESSION_EVENT-InSessionEvents";
    }

    /**
     * Values end in -group_internal_events and mix case: the WEBINAR_ and TRIED_TO_START_ parts
     * are upper case, while most others are lower case, and Join_webinar_details_received starts
     * with a capital J.
     */
    public static class GroupInternalEvents
    {
        /**
         * Deep-link joins are split into registered, unregistered and coorganizer values, and all
         * three share the joined_as_ prefix and the _from_deeplinking ending.
         */
        public static String JOINED_AS_REGISTERED_USER_FROM_DEEPLINKING = "joined_as_registered_user_from_deeplinking-group_internal_events";
        public static String WEBINAR_ALLOW_TO_TALK_ENABLED = "WEBINAR_ALLOW_TO_TALK_ENABLED-group_internal_events";
        public static String WEBINAR_DISABLED_TO_TALK = "WEBINAR_DISABLED_TO_TALK-group_internal_events";
        /**
         * Four TRIED_TO_START_ values cover an expired session, a webinar from the app, an invalid
         * session and SESSION_AS_QUEST, so a prefix match on TRIED_TO_START_ takes all four.
         */
        public static String TRIED_TO_START_EXPIRED_SESSION = "TRIED_TO_START_EXPIRED_SESSION-group_internal_events";
        public static String TRIED_TO_START_WEBINAR_FROM_APP = "TRIED_TO_START_WEBINAR_FROM_APP-group_internal_events";
        public static String TRIED_TO_START_INVALID_SESSION = "TRIED_TO_START_INVALID_SESSION-group_internal_events";
        /**
         * The plain join_meeting value and its _reconnect form are separate, so a reconnect is
         * never counted as a first remote video received.
         */
        public static String REMOTE_VIDEO_RECEIVED_JOIN_MEETING = "remote_video_received_join_meeting-group_internal_events";
        public static String WEBINAR_COORG_END_FOR_ALL = "WEBINAR_COORG_END_FOR_ALL-group_internal_events";
        public static String WEBINAR_REDIRECTING_TO_CUSTOM_PAGE = "WEBINAR_REDIRECTING_TO_CUSTOM_PAGE-group_internal_events";
        public static String REMOTE_VIDEO_RECEIVED_JOIN_MEETING_RECONNECT = "remote_video_received_join_meeting_reconnect-group_internal_events";
        public static String FEEDBACK_SENT = "feedback_sent-group_internal_events";
        public static String WEBINAR_DISABLED_TO_TALK_WITH_VIDEO = "WEBINAR_DISABLED_TO_TALK_WITH_VIDEO-group_internal_events";
        public static String JOIN_WEBINAR_DETAILS_RECEIVED = "Join_webinar_details_received-group_internal_events";
        public static String SCREEN_SHARE_RECEIVED_JOIN_MEETING = "screen_share_received_join_meeting-group_internal_events";
        public static String WEBINAR_PRESENTER_ENDED = "WEBINAR_PRESENTER_ENDED-group_internal_events";
        public static String TRIED_TO_START_SESSION_AS_QUEST = "TRIED_TO_START_SESSION_AS_QUEST-group_internal_events";
        public static String JOINED_AS_UNREGISTERED_USER_FROM_DEEPLINKING = "joined_as_unregistered_user_from_deeplinking-group_internal_events";
        public static String WEBINAR_LEAVE_WEBINAR = "WEBINAR_LEAVE_WEBINAR-group_internal_events";
        public static String WEBINAR_ALLOW_TO_TALK_WITH_VIDEO_ENABLED = "WEBINAR_ALLOW_TO_TALK_WITH_VIDEO_ENABLED-group_internal_events";
        public static String WEBINAR_JOINED_AS_COORG = "WEBINAR_JOINED_AS_COORG-group_internal_events";
        public static String REGISTER_URL_CLICKED = "register_url_clicked-group_internal_events";
        public static String JOINED_AS_COORGANIZER_FROM_DEEPLINKING = "joined_as_coorganizer_from_deeplinking-group_internal_events";
        public static String WEBINAR_JOINED_AS_PARTICIPANT = "WEBINAR_JOINED_AS_PARTICIPANT-group_internal_events";
        /**
         * shorten_url_clicked is a prefix of shorten_url_clicked_signedOutUser, so a startsWith
         * test on the shorter event part also matches the signed-out one.
         */
        public static String SHORTEN_URL_CLICKED_SIGNEDOUTUSER = "shorten_url_clicked_signedOutUser-group_internal_events";
        public static String SHORTEN_URL_CLICKED = "shorten_url_clicked-group_internal_events";
    }

    /**
     * Values end in -MAC_SCREENSHARE_EVENTS. The chooser window opens via shortcuts, PLMenu or
     * controlBar. Screens and windows are shared via screenChooserWindow or hoverView. Sharing
     * stops via shortcuts, controlBar, PLMenu or SSFloatBar. Cursor, float bar and presenter
     * control values complete the group.
     */
    public static class MacScreenshareEvents{
        public static String SCREENCHOOSERWINDOW_OPENED_VIA_SHORTCUTS = "ScreenChooserWindow_opened_via_shortcuts-MAC_SCREENSHARE_EVENTS";
        public static String SS_STOPPED_VIA_SHORTCUTS = "SS_Stopped_via_shortcuts-MAC_SCREENSHARE_EVENTS";
        public static String SCREENCHOOSERWINDOW_OPENED_VIA_PLMENU = "ScreenChooserWindow_opened_via_PLMenu-MAC_SCREENSHARE_EVENTS";
        public static String SS_SCREENSHARED_VIA_SCREENCHOOSERWINDOW = "SS_ScreenShared_via_screenChooserWindow-MAC_SCREENSHARE_EVENTS";
        public static String SS_STOPPED_VIA_CONTROLBAR = "SS_Stopped_via_controlBar-MAC_SCREENSHARE_EVENTS";
        /**
         * The presenter enable and disable values have no via source, like the cursor and float
         * bar values, so a parse on _via_ gives nothing for these six.
         */
        public static String SCREENSHARECONTROL_ENABLED_BY_PRESENTER = "ScreenshareControl_enabled_by_presenter-MAC_SCREENSHARE_EVENTS";
        public static String SS_SCREENSHARED_VIA_HOVERVIEW = "SS_ScreenShared_via_hoverView-MAC_SCREENSHARE_EVENTS";
        public static String SS_STOPPED_VIA_PLMENU = "SS_Stopped_via_PLMenu-MAC_SCREENSHARE_EVENTS";
        public static String SS_FLOATBAR_HIDE = "SS_FloatBar_hide-MAC_SCREENSHARE_EVENTS";
        public static String SS_CURSOR_ENABLED = "SS_Cursor_enabled-MAC_SCREENSHARE_EVENTS";
        public static String SS_STOPPED_VIA_SSFLOATBAR = "SS_Stopped_via_SSFloatBar-MAC_SCREENSHARE_EVENTS";
        public static String SCREENSHARECONTROL_DISABLED_BY_PRESENTER = "ScreenshareControl_disabled_by_presenter-MAC_SCREENSHARE_EVENTS";
        public static String SS_CURSOR_DISABLED = "SS_Cursor_disabled-MAC_SCREENSHARE_EVENTS";
        public static String SS_WINDOWSHARED_VIA_SCREENCHOOSERWINDOW = "SS_WindowShared_via_screenChooserWindow-MAC_SCREENSHARE_EVENTS";
        public static String SS_WINDOWSHARED_VIA_HOVERVIEW = "SS_WindowShared_via_hoverView-MAC_SCREENSHARE_EVENTS";
        public static String SCREENCHOOSERWINDOW_OPENED_VIA_CONTROLBAR = "ScreenChooserWindow_opened_via_controlBar-MAC_SCREENSHARE_EVENTS";
    }

    /**
     * Six lower-case values under -permission_actions: bluetooth and phone state, each granted,
     * denied 1st time and denied 2nd time. The camera and audio permission values are in
     * UserActionsEvents under user_actions.
     */
    public static class PermissionActionsEvents
    {
        public static String PERMISSION_BLUETOOTH_DENIED_2ND_TIME = "permission_bluetooth_denied_2nd_time-permission_actions";
        public static String PERMISSION_PHONE_STATE_GRANTED = "permission_phone_state_granted-permission_actions";
        public static String PERMISSION_PHONE_STATE_DENIED_1ST_TIME = "permission_phone_state_denied_1st_time-permission_actions";
        public static String PERMISSION_PHONE_STATE_DENIED_2ND_TIME = "permission_phone_state_denied_2nd_time-permission_actions";
        public static String PERMISSION_BLUETOOTH_DENIED_1ST_TIME = "permission_bluetooth_denied_1st_time-permission_actions";
        public static String PERMISSION_BLUETOOTH_GRANTED = "permission_bluetooth_granted-permission_actions";
    }

    /**
     * Seven upper-case meeting list item values under -MeetingListActions. Several event parts
     * repeat in UserActionsEvents, but UserActionsEvents also has
     * MAIN_ACTIVITY_LIST_ITEM_START_MORE_CLICKED, which differs from
     * MAIN_ACTIVITY_LIST_ITEM_MORE_CLICKED here.
     */
    public static class MeetingListActionsEvents
    {
        public static String MAIN_ACTIVITY_LIST_ITEM_DETAIL_MEETING_CLICKED = "MAIN_ACTIVITY_LIST_ITEM_DETAIL_MEETING_CLICKED-MeetingListActions";
        public static String MAIN_ACTIVITY_LIST_ITEM_CANCEL_MEETING_CLICKED = "MAIN_ACTIVITY_LIST_ITEM_CANCEL_MEETING_CLICKED-MeetingListActions";
        public static String MAIN_ACTIVITY_LIST_ITEM_START_BUTTON_MEETING_CLICK = "MAIN_ACTIVITY_LIST_ITEM_START_BUTTON_MEETING_CLICK-MeetingListActions";
        public static String MAIN_ACTIVITY_LIST_ITEM_JOIN_CLICKED = "MAIN_ACTIVITY_LIST_ITEM_JOIN_CLICKED-MeetingListActions";
        public static String MAIN_ACTIVITY_LIST_ITEM_MORE_CLICKED = "MAIN_ACTIVITY_LIST_ITEM_MORE_CLICKED-MeetingListActions";
        public static String MAIN_ACTIVITY_LIST_ITEM_EDIT_MEETING_CLICKED = "MAIN_ACTIVITY_LIST_ITEM_EDIT_MEETING_CLICKED-MeetingListActions";
        public static String MAIN_ACTIVITY_LIST_ITEM_SHARE_MEETING_CLICKED = "MAIN_ACTIVITY_LIST_ITEM_SHARE_MEETING_CLICKED-MeetingListActions";
    }

    /**
     * Twelve lower-case values under -session_preference: six preferences, each with an _on and an
     * _off value. Recording both states keeps every change visible, since neither value implies
     * the other.
     */
    public static class SessionPreferenceEvents {
        public static String CONSERVE_BANDWIDTH_OFF = "conserve_bandwidth_off-session_preference";
        public static String ATTENDEE_ENTRY_EXIT_NOTIFICATION_OFF = "attendee_entry_exit_notification_off-session_preference";
        public static String CHAT_NOTIFICATION_OFF = "chat_notification_off-session_preference";
        public static String ALLOW_ATTENDEE_TO_SCREENSHARE_ON = "allow_attendee_to_screenshare_on-session_preference";
        public static String ATTENDEE_ENTRY_EXIT_SOUND_ON = "attendee_entry_exit_sound_on-session_preference";
        public static String ALLOW_ATTENDEE_TO_SCREENSHARE_OFF = "allow_attendee_to_screenshare_off-session_preference";
        public static String CONSERVE_BANDWIDTH_ON = "conserve_bandwidth_on-session_preference";
        public static String ATTENDEE_ENTRY_EXIT_NOTIFICATION_ON = "attendee_entry_exit_notification_on-session_preference";
        public static String ALLOW_ATTENDEE_TO_UNMUTE_OFF = "allow_attendee_to_unmute_off-session_preference";
        public static String ATTENDEE_ENTRY_EXIT_SOUND_OFF = "attendee_entry_exit_sound_off-session_preference";
        public static String CHAT_NOTIFICATION_ON = "chat_notification_on-session_preference";
        public static String ALLOW_ATTENDEE_TO_UNMUTE_ON = "allow_attendee_to_unmute_on-session_preference";
    }

    /**
     * Values end in -PollActions. Navigation clicks are split between the poll and its result,
     * NAVIGATION_CLICKED_IN_INSESSION_POLL being a prefix of the _RESULT form, so a startsWith
     * test on the shorter one matches both.
     */
    public static class PollActionsEvents
    {
        public static String NAVIGATION_CLICKED_IN_INSESSION_POLL = "NAVIGATION_CLICKED_IN_INSESSION_POLL-PollActions";
        /**
         * Its event part is lower case, navi-PollActions, unlike the rest of this group; the field
         * name NAVI is that event part upper-cased. Splitting at the hyphen, index 4, gives navi
         * and PollActions.
         */
        public static String NAVI = "navi-PollActions";
        public static String POLL_SNACKBAR_VIEW_CLICKED = "POLL_SNACKBAR_VIEW_CLICKED-PollActions";
        public static String NAVIGATION_CLICKED_IN_INSESSION_POLL_RESULT = "NAVIGATION_CLICKED_IN_INSESSION_POLL_RESULT-PollActions";
        public static String POLL_ANSWER_SUBMIT = "POLL_ANSWER_SUBMIT-PollActions";
        public static String POLL_ANSWER_UPDATE = "POLL_ANSWER_UPDATE-PollActions";
        public static String POLL_RESULT_VIEW = "POLL_RESULT_VIEW-PollActions";
    }

    /**
     * Values end in -iOS_insession_recording. Four are errors ending in _error, two mark recording
     * started and stopped, and two are start and stop button taps, so an _error suffix match takes
     * exactly the four errors.
     */
    public static class IosInsessionRecordingEvents
    {
        public static String RECORDING_INVALID_RESPONSE_FROM_WEBAPP_ERROR = "recording_invalid_response_from_webapp_error-iOS_insession_recording";
        public static String RECORDING_MS_CONFIG_ERROR = "recording_ms_config_error-iOS_insession_recording";
        public static String RECORDING_SERVER_DOWN_ERROR = "recording_server_down_error-iOS_insession_recording";
        public static String SESSION_RECORDING_STARTED = "session_recording_started-iOS_insession_recording";
        public static String SESSION_RECORDING_STOPPED = "session_recording_stopped-iOS_insession_recording";
        public static String RECORDING_LIMIT_REACHED_ERROR = "recording_limit_reached_error-iOS_insession_recording";
        public static String STOP_RECORDING_BUTTON_TAPPED = "stop_recording_button_tapped-iOS_insession_recording";
        public static String START_RECORDING_BUTTON_TAPPED = "start_recording_button_tapped-iOS_insession_recording";
    }

    /**
     * Lower-case values under -iOS_feedback_ratings: one to five stars, each ending in
     * _star_rating, plus no_rating, six values in all.
     */
    public static class IosFeedbackRatingsEvents{
        public static String FOUR_STAR_RATING = "four_star_rating-iOS_feedback_ratings";
        public static String THREE_STAR_RATING = "three_star_rating-iOS_feedback_ratings";
        public static String NO_RATING = "no_rating-iOS_feedback_ratings";
        public static String TWO_STAR_RATING = "two_star_rating-iOS_feedback_ratings";
        public static String ONE_STAR_RATING = "one_star_rating-iOS_feedback_ratings";
        public static String FIVE_STAR_RATING = "five_star_rating-iOS_feedback_ratings";
    }

    /**
     * Values end in -GROUP_ERROR_EVENTS. Most are ERROR_ON_API_ followed by a call name. The rest
     * cover signalling join and start errors, general and JSON response exceptions, a remote fetch
     * error, a deep-link error, and four init failures, FIREBASE_INIT_FAILED and FB_INIT_FAILED
     * each with an _EXCEPTION form.
     */
    public static class GroupErrorEvents{
        public static String FIREBASE_INIT_FAILED = "FIREBASE_INIT_FAILED-GROUP_ERROR_EVENTS";
        public static String ERROR_ONSIGNALLING_JOIN = "ERROR_ONSIGNALLING_JOIN-GROUP_ERROR_EVENTS";
        public static String WEBINAR_DEEPLINK_ERROR = "Webinar_deeplink_error-GROUP_ERROR_EVENTS";
        public static String FB_INIT_FAILED = "FB_INIT_FAILED-GROUP_ERROR_EVENTS";
        /**
         * ERROR_ON_API_GETPOLL is a prefix of both ERROR_ON_API_GETPOLLS and
         * ERROR_ON_API_GETPOLLRESPONSE, so a startsWith test on the shorter event part also
         * matches the other two.
         */
        public static String ERROR_ON_API_GETPOLL = "ERROR_ON_API_GETPOLL-GROUP_ERROR_EVENTS";
        public static String ERROR_RESPONSE_GENERAL_EXCEPTION = "ERROR_RESPONSE_GENERAL_EXCEPTION-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_CONFIDNEW = "ERROR_ON_API_CONFIDNEW-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_SUBMIT_POLL = "ERROR_ON_API_SUBMIT_POLL-GROUP_ERROR_EVENTS";
        public static String ERROR_RESPONSE_JSON_EXCEPTION = "ERROR_RESPONSE_JSON_EXCEPTION-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_COUNTRYDETAILS = "ERROR_ON_API_COUNTRYDETAILS-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_GETAUTHPARAMS = "ERROR_ON_API_GETAUTHPARAMS-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_UPDATE_POLL = "ERROR_ON_API_UPDATE_POLL-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_GETUSERSETTINGS = "ERROR_ON_API_GETUSERSETTINGS-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_GETPOLLS = "ERROR_ON_API_GETPOLLS-GROUP_ERROR_EVENTS";
        public static String WMS_REMOTE_FETCH_ERROR = "WMS_REMOTE_FETCH_ERROR-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_VERIFYPASSWORD = "ERROR_ON_API_VERIFYPASSWORD-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_KNOCKURL = "ERROR_ON_API_KNOCKURL-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_GETPOLLRESPONSE = "ERROR_ON_API_GETPOLLRESPONSE-GROUP_ERROR_EVENTS";
        public static String FIREBASE_INIT_FAILED_EXCEPTION = "FIREBASE_INIT_FAILED_EXCEPTION-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_GETMEETINGDETAILS = "ERROR_ON_API_GETMEETINGDETAILS-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_SUBMIT_QUESTION = "ERROR_ON_API_SUBMIT_QUESTION-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_VERIFYMEETINGKEY = "ERROR_ON_API_VERIFYMEETINGKEY-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_GETPARAMS = "ERROR_ON_API_GETPARAMS-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_KNOCKSTATUS = "ERROR_ON_API_KNOCKSTATUS-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_GETQUESTION = "ERROR_ON_API_GETQUESTION-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_JOIN_MEETING = "ERROR_ON_JOIN_MEETING-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_GENERATECAPTCHA = "ERROR_ON_API_GENERATECAPTCHA-GROUP_ERROR_EVENTS";
        public static String ERROR_ONSIGNALLING_START = "ERROR_ONSIGNALLING_START-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_PARTICIPANTTOKEN = "ERROR_ON_API_PARTICIPANTTOKEN-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_GETCONFID = "ERROR_ON_API_GETCONFID-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_GETWEBINARTTOKEN = "ERROR_ON_API_GETWEBINARTTOKEN-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_STARTMEETINGNEW = "ERROR_ON_API_STARTMEETINGNEW-GROUP_ERROR_EVENTS";
        /**
         * The INTERFACE_GETZSOID value differs from ERROR_ON_API_GETZSOID by the INTERFACE_ token,
         * so the two calls never share a string.
         */
        public static String ERROR_ON_API_INTERFACE_GETZSOID = "ERROR_ON_API_INTERFACE_GETZSOID-GROUP_ERROR_EVENTS";
        public static String ERROR_FETCHING_PRESENTER_TOKEN = "ERROR_FETCHING_PRESENTER_TOKEN-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_GETANOTHERTOKEN = "ERROR_ON_API_GETANOTHERTOKEN-GROUP_ERROR_EVENTS";
        public static String ERROR_ON_API_GETZSOID = "ERROR_ON_API_GETZSOID-GROUP_ERROR_EVENTS";
        public static String FB_INIT_FAILED_EXCEPTION = "FB_INIT_FAILED_EXCEPTION-GROUP_ERROR_EVENTS";
    }

    /**
     * Values end in -MAC_REACTIONS_EVENT, singular. Hand raise and lower go via reactionView,
     * participantList, participantListMenu, tileRightClickMenu or reactionBubbleView, with
     * by_presenter forms and two LowerHandAll values for the presenter acting on everyone.
     */
    public static class MacReactionsEvents{
        public static String LOWERHAND_VIA_TILERIGHTCLICKMENU = "LowerHand_via_tileRightClickMenu-MAC_REACTIONS_EVENT";
        /**
         * The two tileHandRaiseIcon values are spelled Lowerhand and LoweHand, unlike the
         * LowerHand used elsewhere in this group, so a case-sensitive match on LowerHand finds
         * neither.
         */
        public static String LOWERHAND_BY_PRESENTER_VIA_TILEHANDRAISEICON = "Lowerhand_by_Presenter_via_tileHandRaiseIcon-MAC_REACTIONS_EVENT";
        public static String LOWERHANDALL_BY_PRESENTER_VIA_BUBBLEVIEW = "LowerHandAll_by_presenter_via_bubbleView-MAC_REACTIONS_EVENT";
        public static String LOWEHAND_VIA_TILEHANDRAISEICON = "LoweHand_via_tileHandRaiseIcon-MAC_REACTIONS_EVENT";
        public static String HANDRAISED_VIA_REACTIONVIEW = "HandRaised_via_reactionView-MAC_REACTIONS_EVENT";
        public static String LOWERHAND_VIA_PARTICIPANTLISTMENU = "LowerHand_via_participantListMenu-MAC_REACTIONS_EVENT";
        public static String LOWERHAND_BY_PRESENTER_VIA_REACTIONBUBBLEVIEW = "LowerHand_by_presenter_via_reactionBubbleView-MAC_REACTIONS_EVENT";
        public static String HANDRAISED_VIA_PARTICIPANTLISTMENU = "HandRaised_via_participantListMenu-MAC_REACTIONS_EVENT";
        public static String BRISALIX_REACT_VIA_REACTIONVIEW = "Brisalix_react_via_reactionView-MAC_REACTIONS_EVENT";
        public static String LOWERHAND_VIA_REACTIONVIEW = "LowerHand_via_reactionView-MAC_REACTIONS_EVENT";
        public static String LOWERHAND_VIA_REACTIONBUBBLEVIEW = "LowerHand_via_reactionBubbleView-MAC_REACTIONS_EVENT";
        public static String LOWERHAND_VIA_PARTICIPANTLIST = "LowerHand_via_participantList-MAC_REACTIONS_EVENT";
        public static String LOWERHAND_BY_PRESENTER_VIA_PARTICIPANTLISTMENU = "LowerHand_by_presenter_via_participantListMenu-MAC_REACTIONS_EVENT";
        public static String LOWERHANDALL_BY_PRESENTER_VIA_PARTICIPANTLISTMORE = "LowerHandAll_by_presenter_via_participantListMore-MAC_REACTIONS_EVENT";
        public static String HANDRAISED_VIA_TILERIGHTCLICKMENU = "HandRaised_via_tileRightClickMenu-MAC_REACTIONS_EVENT";
        public static String HANDRAISED_VIA_PARTICIPANTLIST = "HandRaised_via_participantList-MAC_REACTIONS_EVENT";
        public static String LOWERHAND_BY_PRESENTER_VIA_PARTICIPANTLIST = "LowerHand_by_presenter_via_participantList-MAC_REACTIONS_EVENT";
        public static String LOWERHAND_BY_PRESENTER_VIA_TILERIGHTCLICKMENU = "LowerHand_by_presenter_via_tileRightClickMenu-MAC_REACTIONS_EVENT";
    }

    /**
     * Lower-case values under -ios_meeting_api: schedule and edit calls, each with success and
     * failure, plus a recordingList call that has only a failed value.
     */
    public static class IosMeetingApiEvents{
        public static String IOS_SCHEDULE_API_SUCCESS = "ios_schedule_api_success-ios_meeting_api";
        public static String IOS_EDIT_API_SUCCESS = "ios_edit_api_success-ios_meeting_api";
        public static String IOS_EDIT_API_FAILURE = "ios_edit_api_failure-ios_meeting_api";
        public static String IOS_SCHEDULE_API_FAILURE = "ios_schedule_api_failure-ios_meeting_api";
        public static String IOS_RECORDINGLIST_API_FAILED = "ios_recordingList_api_failed-ios_meeting_api";
    }

    /**
     * Values end in -ShareMaterial. Start comes in six forms, plain, PDF, PPT, video, CDN video
     * and CDN PDF, followed by paused, resumed, updated and stopped values, download retry and
     * failure, PDF rendering results, and three odd cases.
     */
    public static class ShareMaterialEvents
    {
        public static String CDN_VIDEO_SHARE_MATERIAL_STARTED = "CDN_VIDEO_SHARE_MATERIAL_STARTED-ShareMaterial";
        public static String MATERIAL_ALREADY_EXISTS = "MATERIAL_ALREADY_EXISTS-ShareMaterial";
        public static String SHARE_MATERIAL_STARTED = "SHARE_MATERIAL_STARTED-ShareMaterial";
        public static String SHARE_MATERIAL_STOPPED = "SHARE_MATERIAL_STOPPED-ShareMaterial";
        public static String PDF_RENDERING_FAILED = "PDF_RENDERING_FAILED-ShareMaterial";
        public static String CDN_PDF_MATERIAL_STARTED = "CDN_PDF_MATERIAL_STARTED-ShareMaterial";
        public static String SHARE_MATERIAL_UPDATED = "SHARE_MATERIAL_UPDATED-ShareMaterial";
        public static String SHARE_MATERIAL_PAUSED = "SHARE_MATERIAL_PAUSED-ShareMaterial";
        public static String VIDEO_SHARE_MATERIAL_STARTED = "VIDEO_SHARE_MATERIAL_STARTED-ShareMaterial";
        /**
         * The no-network value names PDF download only, while SHARE_MATERIAL_DOWNLOAD_RETRY and
         * SHARE_MATERIAL_DOWNLOAD_FAILED are not tied to a material type.
         */
        public static String NO_NETWORK_TO_DOWNLOAD_PDF = "NO_NETWORK_TO_DOWNLOAD_PDF-ShareMaterial";
        public static String PPT_DATA_RECEIVED = "PPT_DATA_RECEIVED-ShareMaterial";
        public static String PPT_SHARE_MATERIAL_STARTED = "PPT_SHARE_MATERIAL_STARTED-ShareMaterial";
        public static String SHARE_MATERIAL_DOWNLOAD_RETRY = "SHARE_MATERIAL_DOWNLOAD_RETRY-ShareMaterial";
        public static String SHARE_MATERIAL_RESUMED = "SHARE_MATERIAL_RESUMED-ShareMaterial";
        public static String SHARE_MATERIAL_DOWNLOAD_FAILED = "SHARE_MATERIAL_DOWNLOAD_FAILED-ShareMaterial";
        public static String PDF_SHARE_MATERIAL_STARTED = "PDF_SHARE_MATERIAL_STARTED-ShareMaterial";
        public static String PDF_RENDERING_SUCCESS = "PDF_RENDERING_SUCCESS-ShareMaterial";
    }

    /**
     * Values end in -MAC_LOCKMEETING_EVENTS. Knock requests are accepted or rejected via
     * participantList or knockersListView, with acceptAll and rejectAll only via knockersListView.
     * Unlock goes via three views, while lock goes only via meetingLockConsent.
     */
    public static class MacLockMeetingEvents{
        public static String KNOCKPARTICIPANT_REJECT_VIA_PARTICIPANTLIST = "KnockParticipant_reject_via_participantList-MAC_LOCKMEETING_EVENTS";
        public static String MEETING_LOCKED_VIA_MEETINGLOCKCONSENT = "Meeting_locked_via_meetingLockConsent-MAC_LOCKMEETING_EVENTS";
        public static String KNOCKPARTICIPANT_ACCEPT_VIA_KNOCKERSLISTVIEW = "KnockParticipant_accept_via_knockersListView-MAC_LOCKMEETING_EVENTS";
        public static String MEETINGLOCKCONSENT_OPENED_VIA_HOSTCONTROLVIEW = "MeetingLockConsent_opened_via_hostControlView-MAC_LOCKMEETING_EVENTS";
        public static String MEETING_UNLOCKED_VIA_HOSTCONTROLVIEW = "Meeting_Unlocked_via_hostControlView-MAC_LOCKMEETING_EVENTS";
        public static String KNOCKPARTICIPANT_REJECT_VIA_KNOCKERSLISTVIEW = "KnockParticipant_reject_via_knockersListView-MAC_LOCKMEETING_EVENTS";
        public static String MEETING_UNLOCKED_VIA_KNOCKERSLISTVIEW = "Meeting_Unlocked_via_KnockersListView-MAC_LOCKMEETING_EVENTS";
        public static String KNOCKPARTICIPANT_ACCEPT_VIA_PARTICIPANTLIST = "KnockParticipant_accept_via_participantList-MAC_LOCKMEETING_EVENTS";
        public static String MEETING_UNLOCKED_VIA_PARTICIPANTLIST = "Meeting_Unlocked_via_participantList-MAC_LOCKMEETING_EVENTS";
        public static String KNOCKPARTICIPANT_ACCEPTALL_VIA_KNOCKERSLISTVIEW = "KnockParticipant_acceptAll_via_knockersListView-MAC_LOCKMEETING_EVENTS";
        public static String KNOCKPARTICIPANT_REJECTALL_VIA_KNOCKERSLISTVIEW = "KnockParticipant_rejectAll_via_knockersListView-MAC_LOCKMEETING_EVENTS";
        public static String KNOCKERSLISTVIEW_OPENED_VIA_PARTICIPANTLIST = "KnockersListView_opened_via_participantList-MAC_LOCKMEETING_EVENTS";
    }

    /**
     * Five upper-case main screen values under -MainScreenEvents. UserActionsEvents repeats the
     * settings, schedule and deep-link event parts in upper case but writes the join and start
     * clicks in lower case, as main_activity_join_meeting_clicked.
     */
    public static class MainScreenEvents{
        public static String MAIN_ACTIVITY_JOIN_MEETING_CLICKED = "MAIN_ACTIVITY_JOIN_MEETING_CLICKED-MainScreenEvents";
        public static String MAIN_ACTIVITY_DEEPLINK_START = "MAIN_ACTIVITY_DEEPLINK_START-MainScreenEvents";
        /**
         * The event part reads MAIN_ACTIIVTY in both field name and value, here and for the
         * schedule click, and UserActionsEvents uses the same spelling, so a search for
         * MAIN_ACTIVITY misses these two.
         */
        public static String MAIN_ACTIIVTY_SETTINGS_CLICKED = "MAIN_ACTIIVTY_SETTINGS_CLICKED-MainScreenEvents";
        public static String MAIN_ACTIIVTY_SCHEDULE_MEETING_CLICKED = "MAIN_ACTIIVTY_SCHEDULE_MEETING_CLICKED-MainScreenEvents";
        public static String MAIN_ACTIVITY_START_MEETING_CLICKED = "MAIN_ACTIVITY_START_MEETING_CLICKED-MainScreenEvents";
    }

    /**
     * Eight upper-case values under -MeetingDetailsEvents. Seven event parts repeat in
     * UserActionsEvents, and the join button value appears only here.
     */
    public static class MeetingDetailsEvents{
        public static String MEETING_DETAIL_MENU_CANCEL_CLICKED = "MEETING_DETAIL_MENU_CANCEL_CLICKED-MeetingDetailsEvents";
        public static String MEETING_DETAIL_COPY_BUTTON_CLICKED = "MEETING_DETAIL_COPY_BUTTON_CLICKED-MeetingDetailsEvents";
        public static String MEETING_DETAIL_START_BUTTON_CLICKED = "MEETING_DETAIL_START_BUTTON_CLICKED-MeetingDetailsEvents";
        public static String MEETING_DETAIL_MENU_SHARE_CLICKED = "MEETING_DETAIL_MENU_SHARE_CLICKED-MeetingDetailsEvents";
        public static String MEETING_DETAIL_OVERFLOW_CLICKED = "MEETING_DETAIL_OVERFLOW_CLICKED-MeetingDetailsEvents";
        public static String MEETING_DETAIL_JOIN_BUTTON_CLICKED = "MEETING_DETAIL_JOIN_BUTTON_CLICKED-MeetingDetailsEvents";
        public static String MEETING_DETAIL_MENU_EDIT_CLICKED = "MEETING_DETAIL_MENU_EDIT_CLICKED-MeetingDetailsEvents";
        public static String MEETING_DETAIL_SHARE_BUTTON_CLICKED = "MEETING_DETAIL_SHARE_BUTTON_CLICKED-MeetingDetailsEvents";
    }

    /**
     * Recording start and stop, each via controlBar or shortcuts, under -MAC_RECORDING_EVENT,
     * singular like the reactions suffix.
     */
    public static class MacRecordingEvents{
        public static String RECORDING_STOP_VIA_CONTROLBAR = "Recording_stop_via_controlBar-MAC_RECORDING_EVENT";
        public static String RECORDING_START_VIA_CONTROLBAR = "Recording_start_via_controlBar-MAC_RECORDING_EVENT";
        public static String RECORDING_START_VIA_SHORTCUTS = "Recording_start_via_shortcuts-MAC_RECORDING_EVENT";
        public static String RECORDING_STOP_VIA_SHORTCUTS = "Recording_stop_via_shortcuts-MAC_RECORDING_EVENT";
    }

    /**
     * A single value. Its event part DIAL_IN_COUNTRY_CHOOSER_CLICKED also appears in
     * UserActionsEvents in the same upper case, so only the suffix tells the two apart.
     */
    public static class IxvaLorScreenEvents{
        public static String DIAL_IN_COUNTRY_CHOOSER_CLICKED = "DIAL_IN_COUNTRY_CHOOSER_CLICKED-IxvaLorScreenEvents";
    }

    /**
     * The largest group, under -user_actions. Many event parts repeat those of the screen groups,
     * some in the same upper case, such as the SETTINGS_ and CREDENTIAL_ values, and some in lower
     * case, such as the info fragment and main activity join clicks. A lookup must therefore match
     * both case and suffix.
     */
    public static class UserActionsEvents   {
        /**
         * start_activity_ values cover recording, video, mic, speaker, camera switch, screen
         * share, buttons, participants list, info, invite and exit. Actions that open a dialog
         * have a separate _dialog_accepted and cancel value next to the click.
         */
        public static String START_ACTIVITY_RECORD_START_CLICKED = "start_activity_record_start_clicked-user_actions";
        public static String START_ACTIVITY_VIDEO_CLICKED_ON = "start_activity_video_clicked_on-user_actions";
        public static String FEEDBACK_ACTIVITY_SUBMIT_CLICKED = "feedback_activity_submit_clicked-user_actions";
        /**
         * Dialog cancel values are spelled canceled, cancelled and cencelled in different event
         * parts, and the exit dialog in join_webinar uses dalog, so each must be matched exactly
         * as written.
         */
        public static String START_ACTIVITY_SCREEN_SHARE_START_DIALOG_CANCELED = "start_activity_screen_share_start_dialog_canceled-user_actions";
        /**
         * JOIN_MEETING_ values are upper case, while join_activity_ values are lower case, so a
         * prefix match on JOIN_ in one case finds only one family.
         */
        public static String JOIN_MEETING_PREFERENCE_CLICKED = "JOIN_MEETING_PREFERENCE_CLICKED-user_actions";
        public static String JOIN_ACTIVITY_EXIT_MEETING_DIALOG_CANCELED = "join_activity_exit_meeting_dialog_canceled-user_actions";
        public static String CREDENTIAL_ACTIVITY_DEEPLINK_PASSWORD = "CREDENTIAL_ACTIVITY_DEEPLINK_PASSWORD-user_actions";
        public static String INFO_FRAGMENT_SUPPORT_EMAIL_CLICKED = "info_fragment_support_email_clicked-user_actions";
        public static String SETTINGS_APPLOCK_ENABLED = "SETTINGS_APPLOCK_ENABLED-user_actions";
        public static String SIGN_UP_COMPLETED = "SIGN_UP_COMPLETED-user_actions";
        public static String START_ACTIVITY_INVITE_PEOPLE_CLICKED = "start_activity_invite_people_clicked-user_actions";
        /**
         * The join_webinar_ family mixes case: the mic, hand, tab, send, scroll, headset and
         * bluetooth values are upper case, while the speaker, exit and info values are lower case.
         * JOIN_WEBINAR_MIC_CLICKED_ON and join_webinar_speaker_clicked_on differ in case as well
         * as in the device.
         */
        public static String JOIN_WEBINAR_EXIT_DIALOG_ACCEPTED = "join_webinar_exit_dialog_accepted-user_actions";
        public static String START_ACTIVITY_VIDEO_CLICKED_OFF = "start_activity_video_clicked_off-user_actions";
        public static String SETTINGS_APPLOCK_CLICKED = "SETTINGS_APPLOCK_CLICKED-user_actions";
        public static String START_ACTIVITY_INFO_CLICKED = "start_activity_info_clicked-user_actions";
        public static String START_ACTIVITY_SCREEN_STOP_DIALOG_CENCELLED = "start_activity_screen_stop_dialog_cencelled-user_actions";
        public static String AUTH_ACTIVITY_TERMS_CLICKED = "auth_activity_terms_clicked-user_actions";
        public static String JOIN_ACTIVITY_HAND_RAISE_CLICKED = "join_activity_hand_raise_clicked-user_actions";
        public static String MEETING_DETAIL_OVERFLOW_CLICKED = "MEETING_DETAIL_OVERFLOW_CLICKED-user_actions";
        /**
         * Log out is recorded as a click, then a dialog accepted or canceled, three values sharing
         * the main_activity_log_out_ prefix.
         */
        public static String MAIN_ACTIVITY_LOG_OUT_CLICKED = "main_activity_log_out_clicked-user_actions";
        public static String JOIN_ACTIVITY_MIC_CLICKED_ON = "join_activity_mic_clicked_on-user_actions";
        public static String JOIN_WEBINAR_BLUETOOTH_CONNECTED = "JOIN_WEBINAR_BLUETOOTH_CONNECTED-user_actions";
        public static String CREDENTIAL_ACTIVITY_PASSWORD_SHOWN = "CREDENTIAL_ACTIVITY_PASSWORD_SHOWN-user_actions";
        public static String MAIN_ACTIVITY_LOG_OUT_DIALOG_CANCELED = "main_activity_log_out_dialog_canceled-user_actions";
        public static String JOIN_WEBINAR_SEND_BUTTON_CLICKED = "JOIN_WEBINAR_SEND_BUTTON_CLICKED-user_actions";
        public static String AUTH_ACTIVITY_PRIVACY_CLICKED = "auth_activity_privacy_clicked-user_actions";
        public static String SCHEDULE_MEETING_PRESENTER_DROPDOWN_SHOWN = "SCHEDULE_MEETING_PRESENTER_DROPDOWN_SHOWN-user_actions";
        public static String START_ACTIVITY_SCREEN_SHARE_START_DIALOG_ACCEPTED = "start_activity_screen_share_start_dialog_accepted-user_actions";
        public static String MAIN_ACTIIVTY_SCHEDULE_MEETING_CLICKED = "MAIN_ACTIIVTY_SCHEDULE_MEETING_CLICKED-user_actions";
        public static String MAIN_ACTIVITY_LIST_ITEM_SHARE_MEETING_CLICKED = "MAIN_ACTIVITY_LIST_ITEM_SHARE_MEETING_CLICKED-user_actions";
        /**
         * PARTICIPANT_PAGE_ values are upper case and include open and close pairs for search and
         * the sort layout, as well as sort applied, mute all, unmute all, add participant and
         * back.
         */
        public static String PARTICIPANT_PAGE_SORT_LAYOUT_CLOSED = "PARTICIPANT_PAGE_SORT_LAYOUT_CLOSED-user_actions";
        public static String SPLASH_ACTIVITY_GOOGLE_SIGNIN_CLICKED = "SPLASH_ACTIVITY_GOOGLE_SIGNIN_CLICKED-user_actions";
        public static String JOIN_ACTIVITY_VIDEO_CLICKED_OFF = "join_activity_video_clicked_off-user_actions";
        public static String SPLASH_ACTIVITY_SIGNIN_CLICKED = "SPLASH_ACTIVITY_SIGNIN_CLICKED-user_actions";
        public static String JOIN_ACTIVITY_VIDEO_CLICKED_ON = "join_activity_video_clicked_on-user_actions";
        public static String PARTICIPANT_PAGE_UNMUTEALL_CLICKED = "PARTICIPANT_PAGE_UNMUTEALL_CLICKED-user_actions";
        public static String JOIN_WEBINAR_SCROLL_BUTTON_CLICKED = "JOIN_WEBINAR_SCROLL_BUTTON_CLICKED-user_actions";
        public static String MAIN_ACTIVITY_LOG_OUT_DIALOG_ACCEPTED = "main_activity_log_out_dialog_accepted-user_actions";
        public static String SIGN_IN_INITIATED = "SIGN_IN_INITIATED-user_actions";
        public static String INVITE_FRAGMENT_COPY_KEY_CLICKED = "invite_fragment_copy_key_clicked-user_actions";
        public static String SETTINGS_ANALYTICS_CLICKED = "SETTINGS_ANALYTICS_CLICKED-user_actions";
        public static String BT_PHONE_STATE_DIALOG_DISMISSED = "bt_phone_state_dialog_dismissed-user_actions";
        public static String SPLASH_ACTIVITY_SIGNUP_CLICKED = "SPLASH_ACTIVITY_SIGNUP_CLICKED-user_actions";
        /**
         * Camera permission has granted and denied values and audio permission only granted, all
         * lower case, while bluetooth and phone state permissions are in PermissionActionsEvents.
         */
        public static String PERMISSION_CAMERA_GRANTED = "permission_camera_granted-user_actions";
        public static String JOIN_MEETING_MOREOPTION_CLICKED = "JOIN_MEETING_MOREOPTION_CLICKED-user_actions";
        public static String MAIN_ACTIVITY_LIST_ITEM_EDIT_MEETING_CLICKED = "MAIN_ACTIVITY_LIST_ITEM_EDIT_MEETING_CLICKED-user_actions";
        public static String MEETING_DETAIL_COPY_BUTTON_CLICKED = "MEETING_DETAIL_COPY_BUTTON_CLICKED-user_actions";
        public static String JOIN_WEBINAR_SPEAKER_CLICKED_ON = "join_webinar_speaker_clicked_on-user_actions";
        public static String JOIN_WEBINAR_MIC_CLICKED_ON = "JOIN_WEBINAR_MIC_CLICKED_ON-user_actions";
        public static String JOIN_ACTIVITY_MIC_CLICKED_OFF = "join_activity_mic_clicked_off-user_actions";
        public static String MAIN_ACTIVITY_LIST_ITEM_DETAIL_MEETING_CLICKED = "MAIN_ACTIVITY_LIST_ITEM_DETAIL_MEETING_CLICKED-user_actions";
        public static String JOIN_ACTIVITY_HAND_LOWER_CLICKED = "join_activity_hand_lower_clicked-user_actions";
        public static String FEEDBACK_ACTIVITY_SKIP_CLICKED = "feedback_activity_skip_clicked-user_actions";
        public static String START_ACTIVITY_RECORD_START_DIALOG_ACCEPTED = "start_activity_record_start_dialog_accepted-user_actions";
        public static String START_ACTIVITY_SWITCH_CAMERA_CLICKED_FRONT = "start_activity_switch_camera_clicked_front-user_actions";
        public static String START_ACTIVITY_SHOW_BUTTONS_CLICKED = "start_activity_show_buttons_clicked-user_actions";
        public static String GOOGLE_SIGN_IN_INITIATED = "GOOGLE_SIGN_IN_INITIATED-user_actions";
        public static String JOIN_WEBINAR_HAND_RAISED = "JOIN_WEBINAR_HAND_RAISED-user_actions";
        public static String MEETING_DETAIL_MENU_SHARE_CLICKED = "MEETING_DETAIL_MENU_SHARE_CLICKED-user_actions";
        public static String SETTINGS_TERMS_CLICKED = "SETTINGS_TERMS_CLICKED-user_actions";
        public static String DIAL_IN_COUNTRY_CHOOSER_CLICKED = "DIAL_IN_COUNTRY_CHOOSER_CLICKED-user_actions";
        public static String PARTICIPANT_PAGE_BACK_CLICK = "PARTICIPANT_PAGE_BACK_CLICK-user_actions";
        public static String DIAL_IN_CALL_INTIATED = "DIAL_IN_CALL_INTIATED-user_actions";
        public static String MAIN_ACTIVITY_LIST_ITEM_START_BUTTON_MEETING_CLICK = "MAIN_ACTIVITY_LIST_ITEM_START_BUTTON_MEETING_CLICK-user_actions";
        public static String JOIN_MEETING_PARTICIPANT_ICON_CLICKED = "JOIN_MEETING_PARTICIPANT_ICON_CLICKED-user_actions";
        public static String START_ACTIVITY_RECORD_STOP_DIALOG_ACCEPTED = "start_activity_record_stop_dialog_accepted-user_actions";
        public static String START_ACTIVITY_HIDE_BUTTONS_CLICKED = "start_activity_hide_buttons_clicked-user_actions";
        public static String START_ACTIVITY_SCREEN_SHARE_STOP_DIALOG_ACCEPTED = "start_activity_screen_share_stop_dialog_accepted-user_actions";
        public static String MAIN_ACTIIVTY_SETTINGS_CLICKED = "MAIN_ACTIIVTY_SETTINGS_CLICKED-user_actions";
        public static String JOIN_WEBINAR_QATAB_CLICKED = "JOIN_WEBINAR_QATAB_CLICKED-user_actions";
        public static String START_ACTIVITY_SPEAKER_CLICKED_ON = "start_activity_speaker_clicked_on-user_actions";
        public static String PARTICIPANT_PAGE_SEARCH_CLOSED = "PARTICIPANT_PAGE_SEARCH_CLOSED-user_actions";
        public static String INFO_FRAGMENT_MEETING_KEY_CLICKED = "info_fragment_meeting_key_clicked-user_actions";
        public static String INFO_FRAGMENT_TERMS_CLICKED = "info_fragment_terms_clicked-user_actions";
        /**
         * auth_activity_ values cover sign in, sign up, Google sign in, join meeting, menu, terms
         * and privacy, all lower case.
         */
        public static String AUTH_ACTIVITY_SIGN_IN_CLICKED = "auth_activity_sign_in_clicked-user_actions";
        public static String FEEDBACK_SENT = "FEEDBACK_SENT-user_actions";
        public static String JOIN_WEBINAR_EXIT_DALOG_CANCELLED = "join_webinar_exit_dalog_cancelled-user_actions";
        public static String MAIN_ACTIVITY_MENU_CLICKED = "main_activity_menu_clicked-user_actions";
        public static String INVITE_FRAGMENT_SHARE_CLICKED = "invite_fragment_share_clicked-user_actions";
        public static String JOIN_WEBINAR_POLLTAB_CLICKED = "JOIN_WEBINAR_POLLTAB_CLICKED-user_actions";
        public static String GOOGLE_SIGN_IN_FAILED = "GOOGLE_SIGN_IN_FAILED-user_actions";
        public static String CREDENTIAL_ACTIVITY_CAPTCHA_SHOWN = "CREDENTIAL_ACTIVITY_CAPTCHA_SHOWN-user_actions";
        public static String START_ACTIVITY_MIC_CLICKED_OFF = "start_activity_mic_clicked_off-user_actions";
        public static String PERMISSION_CAMERA_DENIED = "permission_camera_denied-user_actions";
        public static String AUTH_ACTIVITY_GOOGLE_SIGN_IN_CLICKED = "auth_activity_google_sign_in_clicked-user_actions";
        public static String MEETING_DETAIL_MENU_EDIT_CLICKED = "MEETING_DETAIL_MENU_EDIT_CLICKED-user_actions";
        public static String PARTICIPANT_PAGE_SEARCH_OPENED = "PARTICIPANT_PAGE_SEARCH_OPENED-user_actions";
        public static String JOIN_ACTIVITY_SPEAKER_CLICKED_ON = "join_activity_speaker_clicked_on-user_actions";
        /**
         * Onboarding clicks are skip, next and done, each a separate onboarding_activity_ value.
         * AppProcessesEvents and DefaultEvents hold the onboarding lifecycle under their own
         * suffixes.
         */
        public static String ONBOARDING_ACTIVITY_SKIP_CLICKED = "onboarding_activity_skip_clicked-user_actions";
        public static String PERMISSION_AUDIO_GRANTED = "permission_audio_granted-user_actions";
        public static String USER_DETAILS_PAGE_JOIN_MEETING_CLICKED = "user_details_page_join_meeting_clicked-user_actions";
        public static String SCHEDULE_MEETING_TIMEZONE_POPUP_SHOWN = "SCHEDULE_MEETING_TIMEZONE_POPUP_SHOWN-user_actions";
        public static String SIGN_IN_FAILED = "SIGN_IN_FAILED-user_actions";
        /**
         * This START_MORE value differs from MAIN_ACTIVITY_LIST_ITEM_MORE_CLICKED in
         * MeetingListActionsEvents, so the two event parts are not the same even though both name
         * a more click.
         */
        public static String MAIN_ACTIVITY_LIST_ITEM_START_MORE_CLICKED = "MAIN_ACTIVITY_LIST_ITEM_START_MORE_CLICKED-user_actions";
        public static String ONBOARDING_ACTIVITY_DONE_CLICKED = "onboarding_activity_done_clicked-user_actions";
        public static String JOIN_WEBINAR_SPEAKER_CLICKED_OFF = "join_webinar_speaker_clicked_off-user_actions";
        public static String CREDENTIAL_ACTIVITY_DEEPLINK_WEBINAR = "CREDENTIAL_ACTIVITY_DEEPLINK_WEBINAR-user_actions";
        public static String START_ACTIVITY_PARTICIPANTS_LIST_CLICKED = "start_activity_participants_list_clicked-user_actions";
        public static String MAIN_ACTIVITY_LIST_ITEM_CANCEL_MEETING_CLICKED = "MAIN_ACTIVITY_LIST_ITEM_CANCEL_MEETING_CLICKED-user_actions";
        public static String JOIN_MEETING_HEADSET_CONNECTED = "JOIN_MEETING_HEADSET_CONNECTED-user_actions";
        public static String START_ACTIVITY_SPEAKER_CLICKED_OFF = "start_activity_speaker_clicked_off-user_actions";
        public static String JOIN_WEBINAR_HEADSET_CONNECTED = "JOIN_WEBINAR_HEADSET_CONNECTED-user_actions";
        public static String JOIN_WEBINAR_SCREENTAB_CLICKED = "JOIN_WEBINAR_SCREENTAB_CLICKED-user_actions";
        public static String JOIN_ACTIVITY_PARTICIPANT_LIST_CLICKED = "join_activity_participant_list_clicked-user_actions";
        public static String AUTH_ACTIVITY_SIGN_UP_CLICKED = "auth_activity_sign_up_clicked-user_actions";
        public static String MEETING_DETAIL_SHARE_BUTTON_CLICKED = "MEETING_DETAIL_SHARE_BUTTON_CLICKED-user_actions";
        public static String JOIN_WEBINAR_INFO_CLICKED = "join_webinar_info_clicked-user_actions";
        public static String SCHEDULE_MEETING_PRESENTER_POPUP_SHOWN = "SCHEDULE_MEETING_PRESENTER_POPUP_SHOWN-user_actions";
        public static String JOIN_WEBINAR_MIC_CLICKED_OFF = "JOIN_WEBINAR_MIC_CLICKED_OFF-user_actions";
        public static String JOIN_ACTIVITY_SWITCH_CAMERA_CLICKED_FRONT = "join_activity_switch_camera_clicked_front-user_actions";
        public static String START_ACTIVITY_RECORD_START_DIALOG_CANCELED = "start_activity_record_start_dialog_canceled-user_actions";
        public static String CREDENTIAL_ACTIVITY_DONE_CLICKED = "CREDENTIAL_ACTIVITY_DONE_CLICKED-user_actions";
        public static String START_ACTIVITY_EXIT_MEETING_DIALOG_ACCEPTED = "start_activity_exit_meeting_dialog_accepted-user_actions";
        public static String SPLASH_ACTIVITY_SETTINGS_CLICKED = "SPLASH_ACTIVITY_SETTINGS_CLICKED-user_actions";
        public static String MEETING_DETAIL_MENU_CANCEL_CLICKED = "MEETING_DETAIL_MENU_CANCEL_CLICKED-user_actions";
        public static String MEETING_DETAIL_START_BUTTON_CLICKED = "MEETING_DETAIL_START_BUTTON_CLICKED-user_actions";
        public static String PARTICIPANT_PAGE_SORT_LAYOUT_OPENED = "PARTICIPANT_PAGE_SORT_LAYOUT_OPENED-user_actions";
        public static String JOIN_MEETING_BLUETOOTH_CONNECTED = "JOIN_MEETING_BLUETOOTH_CONNECTED-user_actions";
        public static String SETTINGS_DC_SPINNER_CLICKED = "SETTINGS_DC_SPINNER_CLICKED-user_actions";
        public static String START_ACTIVITY_SCREEN_SHARE_START_CLICKED = "start_activity_screen_share_start_clicked-user_actions";
        public static String JOIN_ACTIVITY_SHOW_BUTTONS_CLICKED = "join_activity_show_buttons_clicked-user_actions";
        public static String MAIN_ACTIVITY_JOIN_MEETING_CLICKED = "main_activity_join_meeting_clicked-user_actions";
        public static String JOIN_ACTIVITY_INFO_CLICKED = "join_activity_info_clicked-user_actions";
        public static String ONBOARDING_ACTIVITY_NEXT_CLICKED = "onboarding_activity_next_clicked-user_actions";
        public static String SETTINGS_SIGN_OUT_CLICKED = "SETTINGS_SIGN_OUT_CLICKED-user_actions";
        public static String INFO_FRAGMENT_PRIVACY_CLICKED = "info_fragment_privacy_clicked-user_actions";
        public static String SETTINGS_RATE_APP_CLICKED = "SETTINGS_RATE_APP_CLICKED-user_actions";
        public static String JOIN_ACTIVITY_SWITCH_CAMERA_CLICKED_REAR = "join_activity_switch_camera_clicked_rear-user_actions";
        public static String JOIN_ACTIVITY_HIDE_BUTTONS_CLICKED = "join_activity_hide_buttons_clicked-user_actions";
        public static String JOIN_ACTIVITY_EXIT_CLICKED = "join_activity_exit_clicked-user_actions";
        public static String START_ACTIVITY_SCREEN_SHARE_STOP_CLICKED = "start_activity_screen_share_stop_clicked-user_actions";
        public static String MAIN_ACTIVITY_DEEPLINK_START = "MAIN_ACTIVITY_DEEPLINK_START-user_actions";
        public static String JOIN_ACTIVITY_SPEAKER_CLICKED_OFF = "join_activity_speaker_clicked_off-user_actions";
        public static String SIGN_IN_COMPLETED = "SIGN_IN_COMPLETED-user_actions";
        public static String START_ACTIVITY_MIC_CLICKED_ON = "start_activity_mic_clicked_on-user_actions";
        public static String START_ACTIVITY_RECORD_STOP_CLICKED = "start_activity_record_stop_clicked-user_actions";
        public static String GOOGLE_SIGN_IN_COMPLETED = "GOOGLE_SIGN_IN_COMPLETED-user_actions";
        public static String SIGN_UP_FAILED = "SIGN_UP_FAILED-user_actions";
        public static String PARTICIPANT_PAGE_MUTEALL_CLICKED = "PARTICIPANT_PAGE_MUTEALL_CLICKED-user_actions";
        public static String PARTICIPANT_PAGE_ADD_PARTICIPANT_CLICKED = "PARTICIPANT_PAGE_ADD_PARTICIPANT_CLICKED-user_actions";
        public static String START_ACTIVITY_SWITCH_CAMERA_CLICKED_REAR = "start_activity_switch_camera_clicked_rear-user_actions";
        public static String SCHEDULE_MEETING_DONE_CLICKED = "SCHEDULE_MEETING_DONE_CLICKED-user_actions";
        public static String JOIN_WEBINAR_EXIT_CLICKED = "join_webinar_exit_clicked-user_actions";
        public static String PARTICIPANT_PAGE_SORT_APPLIED = "PARTICIPANT_PAGE_SORT_APPLIED-user_actions";
        public static String SIGN_UP_INITIATED = "SIGN_UP_INITIATED-user_actions";
        public static String SETTINGS_PRIVACY_CLICKED = "SETTINGS_PRIVACY_CLICKED-user_actions";
        public static String JOIN_ACTIVITY_EXIT_MEETING_DIALOG_ACCEPTED = "join_activity_exit_meeting_dialog_accepted-user_actions";
        public static String CREDENTIAL_ACTIVITY_DEEPLINK_MEETING = "CREDENTIAL_ACTIVITY_DEEPLINK_MEETING-user_actions";
        public static String SPLASH_ACTIVITY_JOIN_CLICKED = "SPLASH_ACTIVITY_JOIN_CLICKED-user_actions";
        public static String MAIN_ACTIVITY_TERMS_CLICKED = "main_activity_terms_clicked-user_actions";
        public static String AUTH_ACTIVITY_JOIN_MEETING_CLICKED = "auth_activity_join_meeting_clicked-user_actions";
        public static String JOIN_WEBINAR_HAND_LOWERED = "JOIN_WEBINAR_HAND_LOWERED-user_actions";
        public static String START_ACTIVITY_RECORD_STOP_DIALOG_CANCELLED = "start_activity_record_stop_dialog_cancelled-user_actions";
        public static String START_ACTIVITY_EXIT_MEETING_DIALOG_CANCELED = "start_activity_exit_meeting_dialog_canceled-user_actions";
        public static String MAIN_ACTIVITY_START_MEETING_CLICKED = "main_activity_start_meeting_clicked-user_actions";
        public static String INFO_FRAGMENT_CLOSE_CLICKED = "info_fragment_close_clicked-user_actions";
        public static String SETTINGS_FEEDBACK_CLICKED = "SETTINGS_FEEDBACK_CLICKED-user_actions";
        public static String AUTH_ACTIVITY_MENU_CLICKED = "auth_activity_menu_clicked-user_actions";
        public static String MAIN_ACTIVITY_PRIVACY_CLICKED = "main_activity_privacy_clicked-user_actions";
        public static String START_ACTIVITY_EXIT_CLICKED = "start_activity_exit_clicked-user_actions";
    }

    /**
     * Lower-case values under -sign_up: ten success values that differ only in the token after
     * sign_up_success_, and one sign_up_failure. A prefix match on sign_up_success_ takes all ten.
     */
    public static class SignUpEvents{
        public static String SIGN_UP_SUCCESS_CN = "sign_up_success_cn-sign_up";
        public static String SIGN_UP_SUCCESS_US = "sign_up_success_us-sign_up";
        public static String SIGN_UP_SUCCESS_CA = "sign_up_success_ca-sign_up";
        public static String SIGN_UP_SUCCESS_SA = "sign_up_success_sa-sign_up";
        public static String SIGN_UP_SUCCESS_EU = "sign_up_success_eu-sign_up";
        public static String SIGN_UP_FAILURE = "sign_up_failure-sign_up";
        public static String SIGN_UP_SUCCESS_AU = "sign_up_success_au-sign_up";
        public static String SIGN_UP_SUCCESS_IN = "sign_up_success_in-sign_up";
        public static String SIGN_UP_SUCCESS_JP = "sign_up_success_jp-sign_up";
        public static String SIGN_UP_SUCCESS_SG = "sign_up_success_sg-sign_up";
        public static String SIGN_UP_SUCCESS_INEC = "sign_up_success_inec-sign_up";
    }

    /**
     * Four lower-case values under -WebinarAutoJoin. AutoJoinWebinar holds the same four event
     * parts under -auto_join_webinar, so the same event reported through each group gives two
     * different strings.
     */
    public static class WebinarAutoJoinEvents{
        public static String MAXIMUM_ATTEMPTS_REACHED = "maximum_attempts_reached-WebinarAutoJoin";
        public static String STARTED_IN_TEN_MINUTES_RANGE = "started_in_ten_minutes_range-WebinarAutoJoin";
        public static String STARTED_IN_MORE_THAN_A_HOUR_RANGE = "started_in_more_than_a_hour_range-WebinarAutoJoin";
        public static String STARTED_IN_ONE_HOUR_RANGE = "started_in_one_hour_range-WebinarAutoJoin";
    }

    /**
     * Four values under -WINDOWS_SCREENSHARE_EVENTS: start and stop via ControlBar, plus Paused
     * and Resumed, which carry no via source.
     */
    public static class WindowsScreenshareEvents{
        public static String SCREENSHARE_START_VIA_CONTROLBAR = "Screenshare_start_via_ControlBar-WINDOWS_SCREENSHARE_EVENTS";
        public static String SCREENSHARE_PAUSED = "Screenshare_Paused-WINDOWS_SCREENSHARE_EVENTS";
        public static String SCREENSHARE_STOP_VIA_CONTROLBAR = "Screenshare_stop_via_ControlBar-WINDOWS_SCREENSHARE_EVENTS";
        public static String SCREENSHARE_RESUMED = "Screenshare_Resumed-WINDOWS_SCREENSHARE_EVENTS";
    }

    /**
     * Recording start, pause, resume and stop, all via ControlBar. Pause and Resume are
     * capitalized while start and stop are not.
     */
    public static class WindowsRecordingEvents{
        public static String RECORDING_PAUSE_VIA_CONTROLBAR = "Recording_Pause_via_ControlBar-WINDOWS_RECORDING_EVENTS";
        public static String RECORDING_START_VIA_CONTROLBAR = "Recording_start_via_ControlBar-WINDOWS_RECORDING_EVENTS";
        public static String RECORDING_RESUME_VIA_CONTROLBAR = "Recording_Resume_via_ControlBar-WINDOWS_RECORDING_EVENTS";
        public static String RECORDING_STOP_VIA_CONTROLBAR = "Recording_stop_via_ControlBar-WINDOWS_RECORDING_EVENTS";
    }

    /**
     * Three upper-case values under -MeetingFeedbackEvents. UserActionsEvents has the submit and
     * skip event parts in lower case and FEEDBACK_SENT in upper case, and GroupInternalEvents and
     * DefaultEvents each have their own feedback_sent.
     */
    public static class MeetingFeedbackEvents{
        public static String FEEDBACK_ACTIVITY_SUBMIT_CLICKED = "FEEDBACK_ACTIVITY_SUBMIT_CLICKED-MeetingFeedbackEvents";
        public static String FEEDBACK_SENT = "FEEDBACK_SENT-MeetingFeedbackEvents";
        public static String FEEDBACK_ACTIVITY_SKIP_CLICKED = "FEEDBACK_ACTIVITY_SKIP_CLICKED-MeetingFeedbackEvents";
    }

    /**
     * Values end in -MAC_USER_EVENTS. Conference, pinned and screen share tiles each have popin,
     * popout, expand and collapse values. Pin and unpin go via pinButton, tileRightClickmenu,
     * participantList or participantListMenu, and the group also covers layout taps, copies, full
     * screen, invites and zoom.
     */
    public static class MacUserEvents{
        public static String CONFERENCETILE_POPIN = "ConferenceTile_popin-MAC_USER_EVENTS";
        public static String CONFERENCETILE_POPOUT = "ConferenceTile_popout-MAC_USER_EVENTS";
        public static String MEETINGINVITATION_MAILSHARED_VIA_INVITEVIEW = "MeetingInvitation_mailShared_via_inviteView-MAC_USER_EVENTS";
        public static String SCREENSHARE_ZOOMOUT_VIA_SCREENSHAREVIEWBUTTON = "Screenshare_zoomOut_via_screenshareViewButton-MAC_USER_EVENTS";
        public static String INVITEVIEW_PERSONALCONTACT_SWITCHED = "InviteView_personalContact_switched-MAC_USER_EVENTS";
        /**
         * The four conference tile position values are spelled swiched, so a match on switched
         * finds the invite view contact switches but not these.
         */
        public static String CONFERENCETILE_BOTTOMPOSITION_SWICHED = "ConferenceTile_bottomPosition_swiched-MAC_USER_EVENTS";
        public static String COPIED_MEETINGLINK_VIA_MEETINGINFO = "Copied_meetingLink_via_meetingInfo-MAC_USER_EVENTS";
        public static String UNPIN_PARTICIPANT_VIA_PINBUTTON = "Unpin_participant_via_pinButton-MAC_USER_EVENTS";
        public static String SCREENSHARE_RESETZOOMIN_VIA_SCREENSHAREVIEWBUTTON = "Screenshare_resetZoomin_via_screenshareViewButton-MAC_USER_EVENTS";
        public static String COPIED_MEETINGPASSWORD_VIA_MEETINGINFO = "Copied_meetingPassword_via_meetingInfo-MAC_USER_EVENTS";
        public static String INVITEVIEW_OPENED_VIA_MEETINGINFO = "InviteView_opened_via_meetingInfo-MAC_USER_EVENTS";
        public static String PIN_PARTICIPANT_VIA_PINBUTTON = "Pin_participant_via_pinButton-MAC_USER_EVENTS";
        public static String EXIT_FULLSCREEN_VIA_ESCAPEKEYDOWN = "Exit_fullScreen_via_escapeKeyDown-MAC_USER_EVENTS";
        public static String PINNEDTILE_POPIN = "PinnedTile_popin-MAC_USER_EVENTS";
        public static String INVITEVIEW_SUGGETIONCONTACTS_SWITCHED = "InviteView_suggetionContacts_switched-MAC_USER_EVENTS";
        /**
         * The tile menu here is written tileRightClickmenu with a lower-case m, while the Mac
         * audio and reaction groups write tileRightClickMenu, so a case-sensitive match across
         * groups sees two sources.
         */
        public static String UNPIN_PARTICIPANT_VIA_TILERIGHTCLICKMENU = "Unpin_participant_via_tileRightClickmenu-MAC_USER_EVENTS";
        public static String CONFERENCETILE_EXPAND = "ConferenceTile_expand-MAC_USER_EVENTS";
        public static String SCREENSHARE_ZOOMIN_VIA_PINCHTOUCH = "Screenshare_zoomIn_via_pinchTouch-MAC_USER_EVENTS";
        public static String COPIED_MEETINGKEY_VIA_MEETINGINFO = "Copied_meetingKey_via_meetingInfo-MAC_USER_EVENTS";
        public static String SCREENSHARE_COLLAPSE = "Screenshare_collapse-MAC_USER_EVENTS";
        public static String PIN_PARTICIPANT_VIA_TILERIGHTCLICKMENU = "Pin_participant_via_tileRightClickmenu-MAC_USER_EVENTS";
        public static String CONFERENCETILE_TOPPOSITION_SWICHED = "ConferenceTile_topPosition_swiched-MAC_USER_EVENTS";
        public static String CONFERENCETILE_RIGHTPOSITION_SWICHED = "ConferenceTile_rightPosition_swiched-MAC_USER_EVENTS";
        public static String PINNEDTILE_COLLAPSE = "PinnedTile_collapse-MAC_USER_EVENTS";
        public static String UNPIN_PARTICIPANT_VIA_PARTICIPANTLIST = "Unpin_participant_via_participantList-MAC_USER_EVENTS";
        public static String GRIDVIEW_LAYOUT_TAPPED = "GridView_Layout_tapped-MAC_USER_EVENTS";
        public static String SCREENSHARE_POPIN = "Screenshare_popin-MAC_USER_EVENTS";
        public static String ENTER_FULLSCREEN_VIA_VIEWMENU = "Enter_fullScreen_via_viewMenu-MAC_USER_EVENTS";
        public static String COPIED_MEETINGLINK_VIA_INVITEVIEW = "Copied_meetingLink_via_inviteView-MAC_USER_EVENTS";
        public static String COPIED_MEETINGINVITATION_VIA_MEETINGINFO = "Copied_meetingInvitation_via_meetingInfo-MAC_USER_EVENTS";
        public static String HIDE_NAME_PARTICIPANTTILE_VIA_SETTINGSMENU = "Hide_name_participantTile_via_settingsMenu-MAC_USER_EVENTS";
        public static String MEETINGTITLE_EDITED_VIA_MEETINGINFO = "MeetingTitle_edited_via_meetingInfo-MAC_USER_EVENTS";
        public static String INVITEVIEW_ORGCONTACTS_SWITCHED = "InviteView_orgContacts_switched-MAC_USER_EVENTS";
        public static String PINNEDTILE_POPOUT = "PinnedTile_popout-MAC_USER_EVENTS";
        public static String SCREENSHARE_ZOOMIN_VIA_SCREENSHAREVIEWBUTTON = "Screenshare_zoomIn_via_screenshareViewButton-MAC_USER_EVENTS";
        public static String CONFERENCETILE_LEFTPOSITION_SWICHED = "ConferenceTile_leftPosition_swiched-MAC_USER_EVENTS";
        public static String SCREENSHARE_ZOOMOUT_VIA_PINCHTOUCH = "Screenshare_zoomOut_via_pinchTouch-MAC_USER_EVENTS";
        public static String ORIGINALRESOLUTION_LAYOUT_TAPPED = "OriginalResolution_Layout_Tapped-MAC_USER_EVENTS";
        public static String CONFERENCETILE_COLLAPSE = "ConferenceTile_collapse-MAC_USER_EVENTS";
        public static String FILLVIDEO_LAYOUT_TAPPED = "FillVideo_Layout_Tapped-MAC_USER_EVENTS";
        public static String PIN_PARTICIPANT_VIA_PARTICIPANTLISTMENU = "Pin_participant_via_participantListMenu-MAC_USER_EVENTS";
        public static String UNPIN_PARTICIPANT_VIA_PARTICIPANTLISTMENU = "Unpin_participant_via_participantListMenu-MAC_USER_EVENTS";
        public static String INVITEVIEW_OPENED_VIA_PARTICIPANTLIST = "InviteView_opened_via_participantList-MAC_USER_EVENTS";
        public static String EXIT_FULLSCREEN_VIA_VIEWMENU = "Exit_fullScreen_via_viewMenu-MAC_USER_EVENTS";
        public static String PIN_PARTICIPANT_VIA_PARTICIPANTLIST = "Pin_participant_via_participantList-MAC_USER_EVENTS";
        public static String PINNEDTILE_EXPAND = "PinnedTile_expand-MAC_USER_EVENTS";
        public static String SCREENSHARE_POPOUT = "Screenshare_popout-MAC_USER_EVENTS";
        public static String INVITEVIEW_OPENED_VIA_CONTROLBAR = "InviteView_opened_via_controlBar-MAC_USER_EVENTS";
        public static String SCREENSHARE_EXPAND = "Screenshare_expand-MAC_USER_EVENTS";
        public static String ACTIVESPEAKER_LAYOUT_TAPPED = "ActiveSpeaker_Layout_tapped-MAC_USER_EVENTS";
        public static String SCREENSHARE_SWAPED = "Screenshare_swaped-MAC_USER_EVENTS";
    }

    /**
     * Eight J_ values under -GuestUserCliqEvents, covering the guest URL request with its agent-id
     * outcomes, the Cliq parameter API and an empty client id. All eight event parts reappear
     * under -CHAT_ACTIONS.
     */
    public static class GuestUserCliqEvents{
        public static String J_GUESTURL_AGTID_SUCCESS = "J_GUESTURL_AGTID_SUCCESS-GuestUserCliqEvents";
        public static String J_GUESTURL_AGTID_EMPTY = "J_GUESTURL_AGTID_EMPTY-GuestUserCliqEvents";
        public static String J_GUESTURL_FAILURE = "J_GUESTURL_FAILURE-GuestUserCliqEvents";
        public static String J_GUESTURL_SUCCESS_EMPTY = "J_GUESTURL_SUCCESS_EMPTY-GuestUserCliqEvents";
        public static String J_CLIQ_PARAM_API_FAILED = "J_CLIQ_PARAM_API_FAILED-GuestUserCliqEvents";
        public static String J_CLIENT_ID_EMPTY = "J_CLIENT_ID_EMPTY-GuestUserCliqEvents";
        public static String J_CLIQ_PARAM_API_SUCCESS_EMPTY = "J_CLIQ_PARAM_API_SUCCESS_EMPTY-GuestUserCliqEvents";
        public static String J_GUESTURL_NO_NETWORK = "J_GUESTURL_NO_NETWORK-GuestUserCliqEvents";
    }

    /**
     * Six lower-case values under -close_account_events, running from the close button tap and
     * proceed tap to account_closed or a failed action, plus an in-browser button and a
     * view-closed value.
     */
    public static class CloseAccountEvents{
        public static String CLOSE_ACCOUNT_SAFARIVC_CLOSED = "close_account_safarivc_closed-close_account_events";
        public static String OPEN_IN_BROWSER_BUTTON_TAPPED = "open_in_browser_button_tapped-close_account_events";
        public static String CLOSE_ACCOUNT_BUTTON_TAPPED = "close_account_button_tapped-close_account_events";
        public static String CLOSE_ACCOUNT_PROCEED_BUTTON_TAPPED = "close_account_proceed_button_tapped-close_account_events";
        public static String CLOSE_ACCOUNT_ACTION_FAILED = "close_account_action_failed-close_account_events";
        public static String ACCOUNT_CLOSED = "account_closed-close_account_events";
    }

    /**
     * Values end in -WINDOWS_HOMEPAGE_EVENTS. Alongside start and join via views, this group has
     * separate audio and video join values and an audio meet-now start, and it writes CalendarView
     * where the Mac group writes calendarEventsView.
     */
    public static class WindowsHomepageEvents{
        public static String JOIN_MEETING_VIA_MEETINGDETAILVIEW = "Join_meeting_via_meetingDetailView-WINDOWS_HOMEPAGE_EVENTS";
        public static String JOIN_MEETING_VIA_MEETINGLISTVIEW = "Join_meeting_via_meetingListView-WINDOWS_HOMEPAGE_EVENTS";
        public static String START_MEETING_VIA_MEETINGDETAILVIEW = "Start_meeting_via_meetingDetailView-WINDOWS_HOMEPAGE_EVENTS";
        public static String START_MEETING_VIA_MEETINGLISTVIEW = "Start_meeting_via_meetingListView-WINDOWS_HOMEPAGE_EVENTS";
        public static String JOIN_VIDEOMEETING = "Join_VideoMeeting-WINDOWS_HOMEPAGE_EVENTS";
        public static String JOIN_MEETING_USINGLINK_VIA_JOINMEETINGFIELD = "Join_meeting_usingLink_via_joinMeetingField-WINDOWS_HOMEPAGE_EVENTS";
        public static String START_AUDIOMEETING_VIA_MEETNOWITEM = "Start_audioMeeting_via_meetNowItem-WINDOWS_HOMEPAGE_EVENTS";
        public static String JOIN_MEETING_VIA_CALENDARVIEW = "Join_Meeting_via_CalendarView-WINDOWS_HOMEPAGE_EVENTS";
        public static String START_MEETING_VIA_CALENDARVIEW = "Start_Meeting_via_CalendarView-WINDOWS_HOMEPAGE_EVENTS";
        public static String START_MEETING_VIA_UPCOMINGMEETINGSVIEW = "Start_meeting_via_upcomingMeetingsView-WINDOWS_HOMEPAGE_EVENTS";
        public static String JOIN_MEETING_USINGKEY_VIA_JOINMEETINGFIELD = "Join_meeting_usingKey_via_joinMeetingField-WINDOWS_HOMEPAGE_EVENTS";
        public static String JOIN_AUDIOMEETING = "Join_AudioMeeting-WINDOWS_HOMEPAGE_EVENTS";
        public static String START_VIDEOMEETING_VIA_MEETNOWITEM = "Start_videoMeeting_via_meetNowItem-WINDOWS_HOMEPAGE_EVENTS";
        public static String START_MEETING_VIA_NEXTMEETINGITEM = "Start_Meeting_via_NextMeetingItem-WINDOWS_HOMEPAGE_EVENTS";
    }

    /**
     * Five lower-case values under -session_recording: start, pause, resume and stop clicks plus
     * auto_record_received, which is the only one not ending in _clicked.
     */
    public static class SessionRecordingEvents
    {
        public static String STOP_RECORDING_CLICKED = "stop_recording_clicked-session_recording";
        public static String RESUME_RECORDING_CLICKED = "resume_recording_clicked-session_recording";
        public static String PAUSE_RECORDING_CLICKED = "pause_recording_clicked-session_recording";
        public static String AUTO_RECORD_RECEIVED = "auto_record_received-session_recording";
        public static String START_RECORDING_CLICKED = "start_recording_clicked-session_recording";
    }

    /**
     * Two reaction values under -WINDOWS_REACTION_EVENTS, split by Button and MenuFlyoutItem, in
     * the same way as the Windows chat group.
     */
    public static class WindowsReactionEvents{
        public static String REACT_BUTTON_CLICK_VIA_CONTROLBAR = "React_Button_Click_via_ControlBar-WINDOWS_REACTION_EVENTS";
        public static String REACT_MENUFLYOUTITEM_CLICK_VIA_CONTROLBAR = "React_MenuFlyoutItem_Click_via_ControlBar-WINDOWS_REACTION_EVENTS";
    }

    /**
     * Lower-case values under -j_default, each a short event part with no screen prefix.
     * feedback_sent and onboarding_completed also appear under other suffixes.
     */
    public static class DefaultEvents{
        public static String FEEDBACK_SKIPPED = "feedback_skipped-j_default";
        public static String ONBOARDING_STARTED = "onboarding_started-j_default";
        public static String PARTICIPANT_LIST_VIEWED = "participant_list_viewed-j_default";
        public static String NETWORK_LOST = "network_lost-j_default";
        public static String REMOTE_VIDEO_RECEIVED = "remote_video_received-j_default";
        public static String INFO_VIEWED = "info_viewed-j_default";
        public static String ONBOARDING_COMPLETED = "onboarding_completed-j_default";
        public static String RECONNECTING = "reconnecting-j_default";
        public static String SCREEN_SHARE_RECEIVED = "screen_share_received-j_default";
        public static String USER_DETAILS_FILLED = "user_details_filled-j_default";
        public static String FEEDBACK_SENT = "feedback_sent-j_default";
        public static String MEETING_LEFT = "meeting_left-j_default";
        public static String MEETING_JOINED = "meeting_joined-j_default";
        /**
         * The only value here whose event part is one unbroken word, janalyticscampaigndata, with
         * no underscore.
         */
        public static String JANALYTICSCAMPAIGNDATA = "janalyticscampaigndata-j_default";
    }

    /**
     * Upper-case values under -LOCKMEETING_IOS. The knockers list opens via a toast view or the
     * participants list. Accept and reject go via the toast or the list, with accept-all and
     * reject-all clicks, lock and unlock more-option values, and an unlock from the knockers list.
     */
    public static class LockMeetingIosEvents
    {
        public static String KNOCKERSLIST_OPENED_VIA_TOASTVIEW = "KNOCKERSLIST_OPENED_VIA_TOASTVIEW-LOCKMEETING_IOS";
        public static String LOCKTOASTVIEW_CLOSE_CLICKED = "LOCKTOASTVIEW_CLOSE_CLICKED-LOCKMEETING_IOS";
        public static String ACCEPT_VIA_KNOCKERSLIST = "ACCEPT_VIA_KNOCKERSLIST-LOCKMEETING_IOS";
        public static String LOCKED_MOREOPTION = "LOCKED_MOREOPTION-LOCKMEETING_IOS";
        public static String UNLOCK_MOREOPTION = "UNLOCK_MOREOPTION-LOCKMEETING_IOS";
        public static String SEARCH_CANCEL_CLICKED = "SEARCH_CANCEL_CLICKED-LOCKMEETING_IOS";
        public static String REJECTALL_CLICKED = "REJECTALL_CLICKED-LOCKMEETING_IOS";
        public static String ACCEPT_VIA_TOASTVIEW = "ACCEPT_VIA_TOASTVIEW-LOCKMEETING_IOS";
        public static String ACCEPTALL_CLICKED = "ACCEPTALL_CLICKED-LOCKMEETING_IOS";
        public static String UNLOCK_VIA_KNOCKERSLIST = "UNLOCK_VIA_KNOCKERSLIST-LOCKMEETING_IOS";
        public static String REJECT_VIA_KNOCKERSLIST = "REJECT_VIA_KNOCKERSLIST-LOCKMEETING_IOS";
        public static String REJECT_VIA_TOASTVIEW = "REJECT_VIA_TOASTVIEW-LOCKMEETING_IOS";
        public static String KNOCKERSLIST_OPENED_VIA_PARTICIPANTSLIST = "KNOCKERSLIST_OPENED_VIA_PARTICIPANTSLIST-LOCKMEETING_IOS";
    }

    /**
     * Thirteen values under -MAC_CONTROLBAR_CUSTOM, each starting switched_: four positions, five
     * alignments, two icon styles and two modes, so each setting change has a value of its own.
     */
    public static class MacControlBarCustomEvents{
        public static String SWITCHED_RIGHTALIGNMENT = "switched_rightAlignment-MAC_CONTROLBAR_CUSTOM";
        public static String SWITCHED_TOPPOSITION = "switched_topPosition-MAC_CONTROLBAR_CUSTOM";
        public static String SWITCHED_LEFTALIGNMENT = "switched_leftAlignment-MAC_CONTROLBAR_CUSTOM";
        public static String SWITCHED_RIGHTPOSITION = "switched_rightPosition-MAC_CONTROLBAR_CUSTOM";
        public static String SWITCHED_BOTTOMALIGNMENT = "switched_bottomAlignment-MAC_CONTROLBAR_CUSTOM";
        public static String SWITCHED_CENTERALIGNMENT = "switched_centerAlignment-MAC_CONTROLBAR_CUSTOM";
        public static String SWITCHED_ICONWITHTITLE = "switched_iconWithTitle-MAC_CONTROLBAR_CUSTOM";
        public static String SWITCHED_LEFTPOSITION = "switched_leftPosition-MAC_CONTROLBAR_CUSTOM";
        public static String SWITCHED_ICONONLY = "switched_iconOnly-MAC_CONTROLBAR_CUSTOM";
        public static String SWITCHED_TOPALIGNMENT = "switched_topAlignment-MAC_CONTROLBAR_CUSTOM";
        public static String SWITCHED_BOTTOMPOSITION = "switched_bottomPosition-MAC_CONTROLBAR_CUSTOM";
        public static String SWITCHED_FLOATMODE = "switched_floatMode-MAC_CONTROLBAR_CUSTOM";
        public static String SWITCHED_FIXEDMODE = "switched_fixedMode-MAC_CONTROLBAR_CUSTOM";
    }

    /**
     * Three lower-case values under -screen_sharing: one for sharing from the app and two for
     * ending sharing, from the participants menu or from the main menu.
     */
    public static class ScreenSharingEvents{
        public static String SCREEN_SHARING_FROM_APP_USED = "screen_sharing_from_app_used-screen_sharing";
        public static String TERMINATE_SCREEN_SHARING_FROM_PARTICIPANTS_MENU = "terminate_screen_sharing_from_participants_menu-screen_sharing";
        public static String TERMINATE_SCREEN_SHARING_FROM_MAIN_MENU = "terminate_screen_sharing_from_main_menu-screen_sharing";
    }

    /**
     * Lower-case values under -rejoin_last_meeting. The banner shown and button clicked each exist
     * for the home screen and the meeting list, while the banner dismissed value exists only for
     * the meeting list.
     */
    public static class RejoinLastMeetingEvents{
        public static String REJOIN_BANNER_SHOWN_IN_HOME_SCREEN = "rejoin_banner_shown_in_home_screen-rejoin_last_meeting";
        public static String REJOIN_BUTTON_CLICKED_IN_HOME_SCREEN = "rejoin_button_clicked_in_home_screen-rejoin_last_meeting";
        public static String REJOIN_BANNER_SHOWN_IN_MEETING_LIST = "rejoin_banner_shown_in_meeting_list-rejoin_last_meeting";
        public static String REJOIN_BANNER_DISMISSED_MEETING_LIST = "rejoin_banner_dismissed_meeting_list-rejoin_last_meeting";
        public static String REJOIN_BUTTON_CLICKED_IN_MEETING_LIST = "rejoin_button_clicked_in_meeting_list-rejoin_last_meeting";
    }

    /**
     * Six upper-case values under -CredentialScreenActions, which reads Actions where the class
     * says Events. All six event parts repeat in UserActionsEvents in the same case.
     */
    public static class CredentialScreenEvents{
        public static String CREDENTIAL_ACTIVITY_DONE_CLICKED = "CREDENTIAL_ACTIVITY_DONE_CLICKED-CredentialScreenActions";
        public static String CREDENTIAL_ACTIVITY_PASSWORD_SHOWN = "CREDENTIAL_ACTIVITY_PASSWORD_SHOWN-CredentialScreenActions";
        public static String CREDENTIAL_ACTIVITY_DEEPLINK_MEETING = "CREDENTIAL_ACTIVITY_DEEPLINK_MEETING-CredentialScreenActions";
        public static String CREDENTIAL_ACTIVITY_DEEPLINK_WEBINAR = "CREDENTIAL_ACTIVITY_DEEPLINK_WEBINAR-CredentialScreenActions";
        public static String CREDENTIAL_ACTIVITY_CAPTCHA_SHOWN = "CREDENTIAL_ACTIVITY_CAPTCHA_SHOWN-CredentialScreenActions";
        public static String CREDENTIAL_ACTIVITY_DEEPLINK_PASSWORD = "CREDENTIAL_ACTIVITY_DEEPLINK_PASSWORD-CredentialScreenActions";
    }

    /**
     * The only group whose field names are the event parts unchanged, in lower case, so
     * AutoJoinWebinar.maximum_attempts_reached gives maximum_attempts_reached-auto_join_webinar.
     * WebinarAutoJoinEvents gives the same four event parts with the suffix WebinarAutoJoin.
     */
    public static class AutoJoinWebinar {
        public static String maximum_attempts_reached = "maximum_attempts_reached-auto_join_webinar";
        public static String started_in_ten_minutes_range = "started_in_ten_minutes_range-auto_join_webinar";
        public static String started_in_one_hour_range = "started_in_one_hour_range-auto_join_webinar";
        public static String started_in_more_than_a_hour_range = "started_in_more_than_a_hour_range-auto_join_webinar";
    }
}
