/*
 * Decides which toolbar badges a meeting screen offers and whether each is shown for the current
 * user. Two mutable fields shared by all callers drive the list: meetingType picks the default
 * set, and a non-empty list given to setItems replaces it. isVisible checks each badge against
 * role, session settings, toolbar placement and feature switches, and hands camera, mic and
 * screen-share checks to isMediaPermitted, which also reads meetingType. Null or any non-webinar
 * meetingType is treated as a regular meeting.
 */
package app.meeting.components

import app.meeting.components.ActiveBadge.*
import app.session.model.ConferenceType
import meeting.AudioUserState
import meeting.MediaKind
import meeting.SessionSettings
import meeting.BottomBarItem
import appconstants.isBreakoutEnabled
import appconstants.isChatEnabled
import appconstants.isReactionsEnabled
import appconstants.isScreenShareEnabled
import appconstants.isWaitingRoomEnabled
import app.session.FeatureFlags
import app.events.handlers.MeetingHandlerImpl
import session.view.MeetingFlow

object ToolbarVisibility {

    var meetingType:  MeetingFlow? = null

    private val bottomBarItems: List<ActiveBadge> = listOf(
        CAMERA,
        MIC,
        REACTION,
        CHAT,
        HAND_RAISE,
        PARTICIPANTS,
        SCREEN_SHARE,
        DETAILS,
        POLLS,
        DIAL_IN,
    )

    /**
     * Default for webinar flows; EVERYONE_CHAT and ORGANIZER_CHAT appear here but fall to the
     * false branch in isVisible.
     */
    private val moreOptionsItems: List<ActiveBadge> = listOf(
        CAMERA,
        MIC,
        REACTION,
        HAND_RAISE,
        POLLS,
        QA,
        CHAT,
        EVERYONE_CHAT,
        ORGANIZER_CHAT,
        PARTICIPANTS,
        SCREEN_SHARE,
        WEBINAR_HANDOUT,
        DETAILS,
        DIAL_IN
    )

    private var visibleItems: List<ActiveBadge> = emptyList()


    fun getItems(): List<ActiveBadge> {

        // An empty override counts as unset, so setItems(emptyList()) brings back the
        // meetingType-based default.
        if (visibleItems.isNotEmpty()) {
            return visibleItems
        }

        // Example: WEBINAR_START with no override returns the 14-entry list; null returns the
        // 10-entry bottom-bar list.
        return when (meetingType) {
            MeetingFlow.WEBINAR_JOIN, MeetingFlow.WEBINAR_START -> moreOptionsItems
            else -> bottomBarItems
        }
    }

    private fun canUseFeature(
        isSelfBreakoutRoom: Boolean
    ): Boolean {
        // True only when breakout is enabled for the meeting and the isSelfBreakoutRoom flag is
        // set.
        return MeetingHandlerImpl.get().isBreakoutEnabled() && isSelfBreakoutRoom
    }

    fun ActiveBadge.isVisible(
        selfMemberType: AudioUserState,
        isPanelistOrModerator: Boolean,
        sessionSettings: SessionSettings,
        conferenceType: ConferenceType,
        isPollIconDisplayed: Boolean,
        isTranscriptEnabled: Boolean,
        isSelfBreakoutRoom: Boolean,
        toolBarState: BottomBarItem,
        selfMediaPermissions: Set<MediaKind>
    ): Boolean {
        // MIC, CAMERA, DETAILS, DIAL_IN and WEBINAR_HANDOUT also depend on toolBarState, so one
        // badge can show in one toolbar and not the other.
        return when (this) {
            MIC -> {
                toolBarState == BottomBarItem.BOTTOM_BAR &&
                        isMediaPermitted(
                            isPanelistOrModerator,
                            selfMemberType,
                            MediaKind.AUDIO,
                            selfMediaPermissions
                        )
            }

            CAMERA -> {
                // Example: an attendee in an AUDIO_CONFERENCE stays hidden even with video
                // permission, while a panelist or moderator passes this conference check.
                toolBarState == BottomBarItem.BOTTOM_BAR && sessionSettings.isOrgVideo &&
                        (conferenceType != ConferenceType.AUDIO_CONFERENCE ||
                                isPanelistOrModerator) &&
                        isMediaPermitted(
                            isPanelistOrModerator,
                            selfMemberType,
                            MediaKind.VIDEO,
                            selfMediaPermissions
                        )
            }

            CHAT -> {
                !FeatureFlags.current().showChatToWebJoin && MeetingHandlerImpl.get().isWaitingRoomEnabled()
            }

            // HAND_RAISE and REACTION use the same check with opposite sign, so exactly one of the
            // two is visible for any input.
            HAND_RAISE -> !canUseFeature(isSelfBreakoutRoom)

            DETAILS -> {
                toolBarState == BottomBarItem.MORE_OPTIONS
            }

            POLLS -> {
                isPollIconDisplayed &&
                        (isPanelistOrModerator || MeetingHandlerImpl.get().isScreenShareEnabled())
            }

            QA -> {
                !sessionSettings.isQADisabled
            }

            PARTICIPANTS -> {
                // Streaming users never see the participant list; others need the attendee-list
                // setting or a panelist or moderator role.
                selfMemberType != AudioUserState.STREAMING &&
                        (sessionSettings.showAttendeeList || isPanelistOrModerator)
            }

            SCREEN_SHARE -> {
                FeatureFlags.current().shareScreenHeader &&
                        isMediaPermitted(
                            isPanelistOrModerator,
                            selfMemberType,
                            MediaKind.SCREEN_SHARE,
                            selfMediaPermissions
                        )
            }

            DIAL_IN -> {
                toolBarState == BottomBarItem.MORE_OPTIONS && FeatureFlags.current().ixvaLor && isTranscriptEnabled &&
                        (isPanelistOrModerator || MeetingHandlerImpl.get().isChatEnabled())
            }

            REACTION -> canUseFeature(isSelfBreakoutRoom)

            WEBINAR_HANDOUT -> {
                MeetingHandlerImpl.isWebinarRoom() && MeetingHandlerImpl.get().isReactionsEnabled() &&
                        toolBarState == BottomBarItem.MORE_OPTIONS
            }

            else -> false

        }
    }

    private fun isMediaPermitted(
        isPanelistOrModerator: Boolean,
        selfMemberType: AudioUserState,
        mediaType: MediaKind,
        selfMediaPermissions: Set<MediaKind>
    ): Boolean {
        return when (mediaType) {
            MediaKind.AUDIO, MediaKind.VIDEO -> {
                // In webinar flows panelists and moderators always pass; others need the
                // self-permission flag plus this exact kind in selfMediaPermissions. Example: an
                // attendee granted {AUDIO} with the flag on gets MIC but not CAMERA.
                if (meetingType?.isWebinarFlow() == true) {
                    return isPanelistOrModerator || (FeatureFlags.current().isSelfPermissionEnabled &&
                            selfMediaPermissions.contains(mediaType))
                }
                // Outside webinars the granted set is ignored and only silent users are refused.
                !selfMemberType.isSilentUser()
            }

            MediaKind.SCREEN_SHARE -> {
                // Here role does not help, so panelists and moderators also need the flag and the
                // granted kind.
                if (meetingType?.isWebinarFlow() == true) {
                    return FeatureFlags.current().isSelfPermissionEnabled && selfMediaPermissions.contains(
                        mediaType
                    )

                }
                // In isVisible, SCREEN_SHARE still needs the shareScreenHeader flag on top of
                // this.
                true
            }
        }
    }

    /**
     * The list is kept as given and returned by getItems without any isVisible filtering.
     */
    fun setItems(list: List<ActiveBadge>) {
        visibleItems = list
    }


}
