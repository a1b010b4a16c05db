/*
 * Holds the app's shared constants: action, permission and result codes, preference and
 * intent-extra keys, broadcast action strings, notification ids, role and command names, plus
 * enums and a sealed class for polls and join outcomes. Nothing here holds mutable state. The
 * grouping interfaces declare no members and exist only to host companion objects, so values are
 * read by qualified name, such as MeetingConstants.ServiceActions.stopAction. Members declared
 * const val are inlined into callers at compile time, while plain val members are read through the
 * companion's getters. The one computed value, TimeConstants.timeoutMillis, depends on the
 * secondsToMillis extension imported from app.files.
 */
package app.util3

import app.files.secondsToMillis

/**
 * Acts only as a namespace: it declares no constructor parameters, fields or functions, so an
 * instance holds nothing and every constant is reached through the nested types.
 */
class MeetingConstants {

    /**
     * The companion is named ActionCodeValues, so it can be referred to as
     * ActionCodes.ActionCodeValues. The codes cover 101 to 115 except 113 and are listed out of
     * order. The numbers 101 through 112 also appear in PermissionCodes, so a handler that
     * receives codes from both groups cannot tell them apart by value.
     */
    interface ActionCodes{
        companion object ActionCodeValues{
            /**
             * These are plain val, not const, so they cannot appear in annotations or other const
             * initializers, though a when branch can still compare against them.
             */
            val code105 = 105
            val code102 = 102
            val code101 = 101
            val code106 = 106
            val code104 = 104
            val code103 = 103
            val code111 = 111
            val code112 = 112
            val code110 = 110
            val code107 = 107
            val code109 = 109
            val code108 = 108
            val code114 = 114
            val code115 = 115
            /** Ids of the auto-join webinar service's foreground notifications. */
            const val joinNotificationId = 3012
            /**
             * 3012 and 3013 follow the 3001 to 3011 range of NotificationIds and its ChannelIds.
             * Android replaces a posted notification that shares an id, so any new id here has to
             * stay outside that range.
             */
            const val alertNotificationId = 3013
        }
    }


    /**
     * Lower-case snake_case strings. Wherever one serves as the key of a stored value, changing
     * its text leaves anything already saved under the old text unread.
     */
    interface PreferenceKeys{
        companion object{
            val joinSound = "join_sound"
            val entryNotification = "entry_notification"
            val bandwidth = "bandwidth"
            val allowUnmute = "allow_unmute"
            val chatSound = "chat_sound"
            val allowShare = "allow_share"
            val ssOnboardingShown = "ss_onboarding_shown"
            val bluetoothAndPhoneStatePermissionCount = "bluetooth_and_phone_state_permission_count"
        }
    }

    /**
     * Strings that name a click or event. Receivers match them by exact, case-sensitive string
     * equality. Most values repeat the constant's name in upper snake case, but not all of them
     * do.
     */
    interface MenuActions{
        companion object MenuActionNames{
            val enableWiredHeadset = "ENABLE_WIRED_HEADSET"
            val enableBluetooth = "ENABLE_BLUETOOTH"
            val enableSpeaker = "ENABLE_SPEAKER"
            val disableSpeaker = "DISABLE_SPEAKER"
            val enableAudioPopup = "ENABLE_AUDIO_POPUP"
            val cliqChatEnabled = "CLIQ_CHAT_ENABLED"
            val cliqChatDisabled = "CLIQ_CHAT_DISABLED"
            val pmMeetingNotStarted = "PM_MEETING_NOT_STARTED"
            /**
             * These four are const and are inlined at each use; the other values in this companion
             * are plain val and are read through getters.
             */
            const val menuActionCancel = "MENU_ACTION_CANCEL"
            /**
             * The value ends in _MEETING, which the constant's name lacks, so any comparison
             * against a raw string has to use the value as written.
             */
            const val menuActionCancelAllRecurrance = "MENU_ACTION_CANCEL_ALL_RECURRANCE_MEETING"
            const val unmuteAllParticipant = "UNMUTE_ALL_PARTICIPANT"
            const val showRejectedList = "SHOW_REJECTED_LIST"
            val invalidPassword = "INVALID_PASSWORD"
            val chatAdded = "CHAT_ADDED"
            val openCountryPopup = "OPEN_COUNTRY_POPUP"
            val openChat = "OPEN_CHAT"
            val rateThisApp = "RATE_THIS_APP"
            val loadContent = "LOAD_CONTENT"
            val showLoader = "SHOW_LOADER"
            val startMeetingFromList = "START_MEETING_FROM_LIST"
            val editMeetingFromList = "EDIT_MEETING_FROM_LIST"
            val openMenuPopup = "OPEN_MENU_POPUP"
            val searchIconClicked = "SEARCH_ICON_CLICKED"
            val closeClicked = "CLOSE_CLICKED"
            val errorOccured= "ERROR_OCCURED"
            val loadPasswordField= "LOAD_PASSWORD_FIELD"
            val loadCaptchaField= "LOAD_CAPTCHA_FIELD"
            val hideCaptchaField= "HIDE_CAPTCHA_FIELD"
            val hideCaptchaProgressBar= "HIDE_CAPTCHA_PROGRESS_BAR"
            val refreshCaptcha= "REFRESH_CAPTCHA"
            /**
             * The values run words together, as in MAILID and MEETINGKEY, where the constant names
             * do not, so handlers should compare against these constants rather than retyped text.
             */
            val joinErrorValidMailId= "JOIN_ERROR_VALID_MAILID"
            val joinErrorValidUsername= "JOIN_ERROR_VALID_USERNAME"
            val joinErrorValidMeetingKey= "JOIN_ERROR_VALID_MEETINGKEY"
            val joinErrorValidCaptcha= "JOIN_ERROR_VALID_CAPTCHA"
            val joinErrorEmptyCaptcha= "JOIN_ERROR_EMPTY_CAPTCHA"
            val joinErrorValidPassword= "JOIN_ERROR_VALID_PASSWORD"
            val setErrorCaptcha="SET_ERROR_CAPTCHA"
            /** The in-meeting controls' clicks (MeetingChatController, the webinar screen's events). */
            val MEETING_DATA = "MEETING_DATA"
            /**
             * CHAT has the same text as ContentTypes.chat, so a listener that gets values from
             * both groups sees one string for both.
             */
            val CHAT = "CHAT"
            val LEAVE = "LEAVE"
            val SHARE = "SHARE"
            val SPEAKER_CLICKED = "SPEAKER_CLICKED"
            /** The audio output the user picked for the webinar screen. */
            val SPEAKER = "SPEAKER"
            val EARPIECE = "EARPIECE"
            val BLUETOOTH = "BLUETOOTH"
            val WIRED_HEADSET = "WIRED_HEADSET"
            val DISCONNECT_AUDIO = "DISCONNECT_AUDIO"
            /** Sent by the chat, settings and dial-in view models to close their screen. */
            val close = "CLOSE"
            /** The dial-in screens: a country's numbers asked for, the list loaded or refused, a country picked. */
            val dial = "DIAL"
            /**
             * These ixvaLor values are built on IXVALOR, whereas ContentTypes.ixvaLor holds
             * DIAL_IN. Constants that share a name across groups do not share a value.
             */
            val ixvaLorListLoaded = "IXVALOR_LIST_LOADED"
            val ixvaLorError = "IXVALOR_ERROR"
            val ixvaLor = "IXVALOR"
            val showPaidTrialAlert = "SHOW_PAID_TRIAL_ALERT"
        }

    }

    interface DateFormats{
        companion object{
            /**
             * Uses the pattern letters of SimpleDateFormat and DateTimeFormatter: a two-digit day,
             * the abbreviated month name in the formatter's locale, then a four-digit year,
             * separated by single spaces. The month text therefore varies with the locale.
             */
            const val dayMonthYear = "dd MMM yyyy"
        }
    }


    /**
     * Every value lies between 1 and 204, inside the 16-bit range that AndroidX activities and
     * fragments accept for request codes.
     */
    interface PermissionCodes{
        companion object PermissionCodeValues{
            val code1 = 1
            val code100 = 100
            val code124 = 124
            val code125 = 125
            val code126 = 126
            val code103 = 103
            val code102 = 102
            val code111 = 111
            val code113 = 113
            val code122 = 122
            val code110 = 110
            val code112 = 112
            val code204 = 204
            val code104 = 104
            /**
             * code150 equals DefaultRequestCodes.defaultRequestCode, so a result handler that
             * checks both names matches one number.
             */
            val code150 = 150
            val code101 = 101
            val code127 = 127
            val code128 = 128
            /**
             * webinarJoinRequestCode, declared below, takes 130, the next number after this one. A
             * result handler dispatches on the number alone, so a new code needs a value not yet
             * used here.
             */
            val code129 = 129
            val code108 = 108
            val code123 = 123
            /** The credential screen opened by the webinar launch screen to join a webinar. */
            val webinarJoinRequestCode = 130
        }
    }

    /**
     * The states are -1, 1, 2 and 3, with no 0, so an Int field left at its default of 0 matches
     * none of them.
     */
    interface ConnectionStates{
        companion object{
            const val stateMinusOne = -1
            const val stateOne = 1
            const val stateTwo = 2
            const val stateThree = 3
        }
    }

    /**
     * Three consecutive modes starting at 0. Unlike in ConnectionStates, the default Int value 0
     * is a real mode here, layoutModeZero.
     */
    interface LayoutModes{
        companion object{
            const val layoutModeZero = 0
            const val layoutModeOne = 1
            const val layoutModeTwo = 2
        }
    }


    /**
     * srflx, prflx, host and relay are the standard ICE candidate type names, in the lower case
     * used in candidate lines. udp is a transport name and loopback is the IPv4 loopback address.
     */
    interface IceCandidateTypes{
        companion object{
            val srflx = "srflx"
            val prflx = "prflx"
            val udp = "udp"
            val host = "host"
            val relay = "relay"
            /**
             * Covers only the IPv4 form; the IPv6 loopback ::1 is different text and does not
             * match this value.
             */
            val loopback = "127.0.0.1"
            val passiveGeneration = "passive generation"
        }
    }

    /**
     * Small signed flags from -1 to 4, plus two string keys whose values are camelCase, unlike the
     * upper snake case used in IntentExtras.
     */
    interface FlagConstants{
        companion object{
            const val flagMinusOne = -1
            const val flagZero = 0
            const val flagOne = 1
            const val flagTwo = 2
            const val flagThree = 3
            const val flagFour = 4
            const val isCliqIntegEnabledKey = "isCliqIntegEnabled"
            const val shouldSendChatToMeetingKey = "shouldSendChatToMeeting"
        }
    }

    interface DefaultRequestCodes{
        companion object{
            const val defaultRequestCode = 150
        }
    }



    /**
     * Android matches intent actions as exact strings, so a sender and its receiver or intent
     * filter must use the same constant. Similar-looking names here can hold different text.
     */
    interface ServiceActions{

        companion object ServiceActionNames{

            /**
             * Unlike its neighbours, this is a const key for an extra, not an action value.
             */
            const val serviceTypeKey = "ADD_SERVICE_TYPE"

            val mainAction = "com.zoho.meeting.action.main"
            val stopAction = "com.zoho.meeting.action.stop"
            val startForegroundAction = "com.zoho.meeting.action.startforeground"
            val stopForegroundAction = "com.zoho.meeting.action.stopforeground"
            val startSharingAction = "com.zoho.meeting.action.startsharing"
            val stopSharingAction = "com.zoho.meeting.action.stopsharing"
            val stayMutePermissionAction = "com.zoho.meeting.action.staymutepermissionevent"
            val acceptUnmutePermissionAction =
                "com.zoho.meeting.action.acceptunmutepermissionevent"
            val unmutePermissionAction = "com.zoho.meeting.action.unmutepermissionevent"
            val closeUnmutePermissionAction =
                "com.zoho.meeting.action.closeunmutepermissionevent"
            /**
             * Unlike the strings around it, the value has no action. or event. segment, so
             * matching on that pattern misses it.
             */
            val unmuteBroadcastRequest = "com.zoho.meeting.requestounmutebroadcast"
            /**
             * The webinar action and event strings use their own prefix and do not begin with
             * meetingActionPrefix.
             */
            val tryingToJoinWebinarAction = "com.zoho.webinar.event.tryingtojoinwebinar"
            val webinarStartedAction = "com.zoho.webinar.event.webinarhasstarted"
            val closeAutoJoinAction = "com.zoho.webinar.event.closeautojoinnotifications"
            val webinarNotStartedAction = "com.zoho.webinar.event.webinarnotstarted"
            /** Clears the webinar launch screen's link field. */
            val closeWebinarAction = "com.zoho.webinar.localbroadcast.closewebinar"
            val waitingParticipantAction = "com.zoho.meeting.action.waitingparticipant"
            val closeWaitingParticipantAction =
                "com.zoho.meeting.action.closewaitingparticipant"
            val localBroadcastAction = "com.zoho.meeting.localbroadcast"
            val recordingConsentAction = "com.zoho.meeting.action.recordingconsentnotification"
            val finishActivityAction = "com.zoho.meeting.action.localbroadcast.finishactivity"
            /**
             * This is the leading text that most meeting strings here share. A prefix test with it
             * does not match the webinar strings, or short values such as continueAction and
             * leaveMeetingAction.
             */
            val meetingActionPrefix = "com.zoho.meeting."
            val screenSharePermissionEvent = "com.zoho.meeting.event.screensharepermission"
            val closeScreenSharePermissionEvent = "com.zoho.meeting.event.closescreensharepermission"
            val newMeetingStartedAction = "com.zoho.meeting.localbroadcast.newmeetingstarted"
            val newWebinarJoinedAction = "com.zoho.webinar.localbroadcast.newwebinarjoinedsuccessfully"
            val meetingClosedBroadcast = "com.zoho.meeting.localbroadcast.meetingclosed"
            val serviceClosedBroadcast = "com.zoho.meeting.localbroadcast.serviceclosed"
            /** Sent before a sign-out request, to screens waiting on a pending logout. */
            val pendingLogoutBroadcast = "com.zoho.meeting.localbroadcast.pendinglogout"
            val continueAction = "continue"
            val showMaterialAction = "com.zoho.meeting.action.show_material"
            val closeShowMaterialAction = "com.zoho.meeting.action.close_show_material"
            val recordingConsentClickAction = "com.zoho.meeting.action.recordingconsentnotificationactionclick"
            val closeRecordingConsentAction = "com.zoho.meeting.action.closerecordingconsentnotification"
            val closeRecordingPlayerAction = "com.zoho.meeting.localbroadcast.closerecordingplayer"
            val closedRecordingPlayerForListAction = "com.zoho.meeting.localbroadcast.closedrecordingplayerforlist"
            val pollInProgressAction = "com.zoho.meeting.event.pollinprogressnotification"
            val openPollBroadcast = "com.zoho.meeting.localbroadcast.openpoll"
            val closePollEvent = "com.zoho.meeting.event.closepollnotification"
            val closeExtendNotificationAction = "com.zoho.meeting.action.closeextendnotification"
            /**
             * acceptValue through cancelValue are distinct lower-case words, not package-qualified
             * names.
             */
            val acceptValue = "accept"
            val rejectValue = "reject"
            val finishValue = "finish"
            val extendValue = "extend"
            val cancelValue = "cancel"
            val broadcastAction = "com.zoho.meeting.broadcast"
            /**
             * This is a different string from screenSharePermissionEvent, even though both names
             * mention screen-share permission; a receiver registered for one never gets the other.
             */
            val screenSharePermissionBroadcast = "com.zoho.meeting.localbroadcast.screensharepermission"
            val hostMeetingChangedAction = "com.zoho.meeting.localbroadcast.hostmeetingchanged"
            val leaveMeetingAction = "leave_meeting"
            val leaveWebinarAction = "leave_webinar"
            /** Asks the running session to end before another is opened (the webinar short link's "exit and join"). */
            val END_SESSION_ACTION = "com.zoho.meeting.localbroadcast.endsession"
            /** The webinar service's join, as the webinar short link names it. */
            val JOIN_WEBINAR_SERVICE_ACTION = "com.zoho.webinar.action.joinwebinar"
            /** Actions of WebinarNotificationService: wait to join, the webinar has started, stop. */
            val joinNotificationAction = "com.zoho.webinar.action.joinnotification"
            val alertNotificationAction = "com.zoho.webinar.action.alertnotification"
            val stopNotificationAction = "com.zoho.webinar.action.stopnotification"
        }
    }


    /**
     * Ids of the notifications the webinar service and NotificationHelper post, and the extras
     * their intents carry. The ids sit apart from the in-session ones (1001 to 1011), so a post
     * here never replaces or cancels a session notification.
     */
    interface NotificationIds{
        companion object{
            /**
             * An id passed to startForeground must be non-zero, and 3001 is. The same number also
             * appears as ResultCodes.code3001.
             */
            const val foregroundNotificationId = 3001
            const val messageNotificationId = 3002
        }

        /**
         * Despite the name, these are Int notification ids from 3003 to 3011, not the String ids
         * that a NotificationChannel takes.
         */
        interface ChannelIds{
            companion object ChannelIdValues{
                const val sessionNotificationId = 3003
                const val consentNotificationId = 3004
                const val consentSummaryId = 3005
                const val consentRequestId = 3006
                const val consentReminderId = 3007
                const val pollEventId = 3008
                const val pollResultId = 3009
                const val pollCloseId = 3010
                const val pollsSummaryId = 3011
            }
        }

        interface ExtraKeys{
            companion object ExtraKeyValues{
                /**
                 * These keys differ from IntentExtras.pollEvent (POLL_EVENT) and pollEventCount
                 * (POLL_EVENT_COUNT). The writer and the reader of one extra must take the key
                 * from the same group, or the reader finds nothing.
                 */
                const val pollTitleKey = "POLL_TITLE"
                const val pollEventCodeKey = "POLL_EVENT_CODE"
                const val pollCountKey = "POLL_COUNT"
            }
        }
    }


    interface ToggleValues{
        companion object{
            val one = 1
            val two = 2
        }
    }

    /**
     * MAX_AGGREGATE_FILE_SIZE works out to 5 * 10 * 1024 * 1024L = 52,428,800 bytes. The partial
     * products 50 and 51,200 stay Int, and the last multiplication by 1024L makes the result Long,
     * with no Int step near overflow.
     */
    object TimeConstants{
        const val defaultCount = 5
        /**
         * This is not const because it calls secondsToMillis. It is computed once, when
         * TimeConstants is first initialized, and its type and value are whatever that extension
         * returns for 10.
         */
        val timeoutMillis = 10.secondsToMillis()
        /** The feedback's attachments together: five files of up to 10 MB each. */
        const val MAX_AGGREGATE_FILE_SIZE = 5 * 10 * 1024 * 1024L
    }

    interface IntentExtras{
        /**
         * IntentExtraNames is also the name of the poll-argument object declared directly in
         * MeetingConstants. MeetingConstants.IntentExtraNames means that object, and this
         * companion is MeetingConstants.IntentExtras.IntentExtraNames.
         */
        companion object IntentExtraNames{
            /** Set when the app restarts at the launcher (MyApplication.logoutAndRestart). */
            val restartApp = "RESTART_APP"
            /** Set with restartApp when the restart follows a sign-out. */
            val fromLogout = "FROM_LOGOUT"
            val startMeetKey = "START_MEETKEY"
            val startIntent = "START_INTENT"
            val action = "ACTION"
            val token = "TOKEN"
            val role = "ROLE"
            val chatListKey = "CHAT_LIST"
            val zsoIdKey = "ZSOID"
            /**
             * Its value is DIAL_IN_RESPONSE, which is not built from the constant's name.
             */
            val ixvaLorResponseKey = "DIAL_IN_RESPONSE"
            val meetingKeyKey = "MEETING_KEY"
            /** The Q&A screen's (QAWrapperActivity): the asker is a co-organizer (its QAViewModel.loading), and the selected key. */
            val loadingKey = "LOADING"
            val selectedKeyKey = "SELECTED_KEY"
            val clientIdKey = "CLIENT_ID"
            val pinKey = "PIN"
            val deepLinkingIntentKey = "DEEP_LINKING_INTENT"
            /** The webinar launch screen's extras: opened for the credential screen, with a meeting link, to join a webinar. */
            val credentialFlagKey = "CREDENTIAL_FLAG"
            val meetingUrlKey = "MEETING_URL"
            val webinarJoinKey = "WEBINAR_JOIN"
            val registeredFlagKey = "REGISTERED_FLAG"
            val linkPasswordKey = "LINK_PASSWORD"
            val isFromSplash = "IS_FROM_SPLASH"
            val isFromSignUp = "IS_FROM_SIGN_UP"
            val isFromDeeplink = "IS_FROM_DEEPLINK"
            val isCoorgJoin = "IS_COORG_JOIN"
            val registeredUser = "REGISTERED_USER"
            val alertMessage = "ALERT_MESSAGE"
            val zsoAuth = "ZSOAUTH"
            val isAudioConf = "IS_AUDIO_CONF"
            val activeSessionRemoved = "ACTIVE_SESSION_REMOVED"
            val joinFromList = "JOIN_FROM_LIST"
            val isAdmin = "IS_ADMIN"
            val unauthorizedUser = "UNAUTHORIZED_USER"
            val isSignedOut = "IS_SIGNED_OUT"
            val meetingDetails = "MEETING_DETAILS"
            val listType = "LIST_TYPE"
            /** The screen InAppFeedbackActivity goes back to, as Class.toString() gives it. */
            val targetClassNameKey = "TARGET_CLASS_NAME"
            val chooserContentList = "CHOOSER_CONTENT_LIST"
            /**
             * The stored text is CHOOSER_SELCTED_ITEM; any code that reads or writes this extra
             * without the constant must use that exact spelling.
             */
            val chooserSelectedItem = "CHOOSER_SELCTED_ITEM"
            val chooserType = "CHOOSER_TYPE"
            val sourceClass = "SOURCE_CLASS"
            val joinLink = "JOIN_LINK"
            val fromShortenLink = "FROM_SHORTEN_LINK"
            val shortenLink = "SHORTEN_LINK"
            val pasteLink = "PASTE_LINK"
            val pwd = "PWD"
            val showQuestionsToAll = "SHOW_QUESTIONS_TO_ALL"
            val resumeRecentMeeting = "RESUME_RECENT_MEETING"
            val webinarRedirection = "WEBINAR_REDIRECTION"
            val webinarRedirectionUrl = "WEBINAR_REDIRECTION_URL"
            val isFromLoginMandatory = "IS_FROM_LOGIN_MANDATORY"
            /**
             * This is the only lower-case key in the group. Extra keys are case-sensitive, so
             * ISCO_ORG would be a different extra.
             */
            val iscoOrg = "isco_org"
            val pollEvent = "POLL_EVENT"
            val isFromPollsFragment = "IS_FROM_POLLS_FRAGMENT"
            val pollEventCount = "POLL_EVENT_COUNT"
            /**
             * Same text as MeetingConstants.IntentExtraNames.POLL_ID, so both constants name one
             * Bundle entry.
             */
            val pollId = "POLL_ID"
            val isPollFromProtocol = "IS_POLL_FROM_PROTOCOL"
            val pollStarterName = "POLL_STARTER_NAME"
            val notificationPollId = "NOTIFICATION_POLL_ID"
            val isPollResultFromProtocol = "IS_POLL_RESULT_FROM_PROTOCOL"
            val showPollFullView = "SHOW_POLL_FULL_VIEW"
            /** Extras the launcher hands the home after sign-in (LoginResultCoroutine). */
            val isSignedIn = "IS_SIGNED_IN"
            val isTokenFetched = "IS_TOKEN_FETCHED"
            val isMeetingLink = "IS_MEETING_LINK"
            /** The signed-in user's photo link handed to the settings screen (SettingsViewModel.readImageUrl). */
            val IMAGE_URL = "IMAGE_URL"
        }
    }


    /**
     * Every Int here is positive, so none clashes with Activity.RESULT_OK (-1) or RESULT_CANCELED
     * (0).
     */
    interface ResultCodes{
        companion object{
            const val code151 = 151
            const val code152 = 152
            /**
             * This is a String among Int codes, so it cannot be passed where an Int result code is
             * expected.
             */
            const val loginMandated= "LOGIN_MANDATED"
            const val code153 = 153
            const val code154 = 154
            const val code155 = 155
            const val code156 = 156
            const val code157 = 157
            const val code3001 = 3001
            const val code1107 = 1107
            const val code1211 = 1211
            const val code1102 = 1102
            const val code1103 = 1103
            const val code1105 = 1105
            const val code1104 = 1104
            const val code1106 = 1106
            const val code1201 = 1201
            const val code1202 = 1202
            const val code1203 = 1203
            const val code1204 = 1204
            const val code1208 = 1208
        }
    }

    interface ContentTypes{
        companion object{
            val credentialCard = "CREDENTIAL_CARD"
            val settings = "SETTINGS"
            val ixvaLor = "DIAL_IN"
            val chat = "CHAT"
            val countryChooser = "COUNTRY_CHOOSER"
            val chooser = "CHOOSER"
            /**
             * This is the only value in the group that contains spaces, so it must be compared as
             * written, spaces included.
             */
            val waitingParticipantList = "WAITING PARTICIPANT LIST"
        }
    }

    interface ChooserTypes{
        companion object{
            val presenterChooser = "PRESENTER_CHOOSER"
            val timezoneChooser = "TIMEZONE_CHOOSER"
        }
    }

    /**
     * As a plain object, this holds its const values on ResponseCodes itself, with no companion.
     * The codes run from 205 to 210 without gaps.
     */
    object ResponseCodes{
        const val code205 = 205
        const val code206 = 206
        const val code207 = 207
        const val code208 = 208
        const val code209 = 209
        const val code210 = 210
    }

    /**
     * Lower-case role names. String comparison is case-sensitive, so a role that arrives as HOST
     * matches none of these unless it is lower-cased first.
     */
    object ParticipantRoles{
        const val roleHost = "host"
        const val roleCohost = "cohost"
        const val rolePresenter = "presenter"
        const val roleCoorganizer = "coorganizer"
        const val roleParticipant = "participant"
    }

    object PipConstants{
        /**
         * 16 by 9 gives a ratio of about 1.78, inside the range Android accepts for a
         * picture-in-picture aspect ratio. The max pair equals the base pair, so both describe the
         * same shape.
         */
        const val pipWidth = 16
        const val pipHeight = 9
        const val pipMaxWidth = 16
        const val pipMaxHeight = 9
        const val micDisabledControlType = "PIP_CONTROL_TYPE_MIC_DISABLED"
        const val micEnabledControlType = "PIP_CONTROL_TYPE_MIC_ENABLED"
        const val cameraDisabledControlType = "PIP_CONTROL_TYPE_CAMERA_DISABLED"
        const val cameraEnabledControlType = "PIP_CONTROL_TYPE_CAMERA_ENABLED"
        const val mediaControl = "media_control"
    }

    enum class PollCategories(val value: Int){
        STAR_RATING(1),
        SINGLE_CHOICE(2),
        MULTIPLE_CHOICE(3);

        companion object{
            /**
             * Built once, when the companion first initializes, from every entry keyed by its
             * value. associateBy keeps the last entry for a repeated key, so values must stay
             * unique. For example, fromValue(2) gives SINGLE_CHOICE, while 0 or 4 gives null.
             */
            private val map = values().associateBy { it.value }

            // Returns the category with the given numeric value, or null if none matches.
            fun fromValue(value: Int): PollCategories? = map[value]
        }
    }

    /**
     * The values are the strings "1" and "0", not numbers, and the enum has no lookup helper, so
     * an Int 1 compared with value never matches.
     */
    enum class PollVisibilityStates(val value: String){
        SHOWN("1"),
        HIDDEN("0")
    }

    enum class PollEventTypes(val value: String){
        /**
         * Each value equals its entry's name, so valueOf on the text finds the same entry, but
         * valueOf throws IllegalArgumentException for unknown text.
         */
        POLL_RESULT_EVERYONE_SHOW("POLL_RESULT_EVERYONE_SHOW"),
        POLL_RESULT_EVERYONE_HIDE("POLL_RESULT_EVERYONE_HIDE"),
        POLL_START("POLL_START"),
        NEW_POLL_ADDED("NEW_POLL_ADDED")
    }

    enum class PollAnswerActions(val value: Int){
        /**
         * Unlike PollCategories, this enum has no lookup by value; mapping an Int back means
         * checking each entry.
         */
        SUBMIT_POLL_ANSWER(1),
        UPDATE_POLL_ANSWER(2)
    }

    object HlsCommands{
        const val startHls = "start_hls"
        const val stopHls = "stop_hls"
        const val switchHls = "switch_hls"
        const val forceStopHls = "force_stop_hls"
        const val success = "success"
        const val failed = "failed"
    }

    /**
     * Outcomes of a join attempt as a sealed hierarchy. A when used as an expression over
     * JoinTarget must cover all five cases, so adding a case fails to compile until each such when
     * handles it.
     */
    sealed class JoinTarget {
        object JoinTargetNone: JoinTarget()
        object JoinTargetRetry: JoinTarget()
        /**
         * As a data class, two instances are equal when their migratedDc values are equal,
         * including when both are null.
         */
        data class MeetingLocked(val migratedDc: String?): JoinTarget()
        data class WebinarKey(val key: String): JoinTarget()
        object JoinTargetExit: JoinTarget()
    }

    object ControlKeys{
        const val controlType = "control_type"
        const val disabledControlType = "disabled_control_type"
    }

    /** The poll sheet's arguments (PollDetailBottomSheetFragment and its PollDetailsFragment): the poll shown, whether in a session, closed on purpose, opened to answer. */
    object IntentExtraNames {
        /**
         * POLL_ID has the same text as IntentExtras.pollId, so the two constants read and write
         * the same Bundle entry.
         */
        const val POLL_ID = "POLL_ID"
        const val IS_IN_SESSION = "IS_IN_SESSION"
        const val IS_CLOSING = "IS_CLOSING"
        const val IS_SEND_POLL = "IS_SEND_POLL"
    }


}
