/*
 * Holds an organization's settings as one kotlinx.serialization data class: a string id, timezone
 * and language, many boolean feature flags, two integer settings and an optional array of reminder
 * values. Every property except zuid has a default, so decoding needs only the "id" key, and any
 * other missing key keeps its default. Every flag defaults to false except
 * isIamPhotoForMutedVideos, which defaults to true. Several properties read and write other JSON
 * keys through @SerialName; for example, zuid maps to "id" and isVideoEnabled maps to "isVideo".
 */
package app.organization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name replaces the qualified class name in the descriptor, and polymorphic
 * encoding uses it as the type discriminator.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Organization.OrganizationSettings")
data class OrganizationSettings(

    @SerialName("id")
    var zuid: String,

    var timezone: String = "",
    var language: String = "",

    @SerialName("googlecalendar")
    var isAddToGoogleCalendar: Boolean = false,

    @SerialName("zohocalendar")
    var isAddToZohoCalendar: Boolean = false,

    @SerialName("youtubestream")
    var youtubeStream: Boolean = false,

    @SerialName("fbstream")
    var fbStream: Boolean = false,

    var isAdmin: Boolean = false,

    var isStartBroadcast: Boolean = false,

    var isSendRegistrationConfirmMail: Boolean = false,

    var isHandRaiseParticipants: Boolean = false,

    var isSendThankYouMail: Boolean = false,

    @SerialName("disableParticipantsAudioVideo")
    var isParticipantsAudioVideoDisable: Boolean = false,

    @SerialName("disableParticipantsPhoneAudio")
    var isParticipantsPhoneAudioDisable: Boolean = false,

    var isParticipantJoinAudioNotification: Boolean = false,

    var isSendMeetingPwdInMail: Boolean = false,

    var isCoorganiserAllowToStart: Boolean = false,

    var isSendRegisteredUserDetails: Boolean = false,

    var isIamPhotoForMutedVideos: Boolean = true,

    var isShowFloatingWebinarControl: Boolean = false,

    @SerialName("isVideo")
    var isVideoEnabled: Boolean = false,

    var isPasswordProtection: Boolean = false,

    var isMeetNowPwd: Boolean = false,

    var isCliqIntegrationEnabled: Boolean = false,

    var isNewMeetingUser: Boolean = false,

    var isTrialExtendNeed: Boolean = false,

    var isTrialExtendBannerShown: Boolean = false,

    var isTrialExtendCompleted: Boolean = false,

    var isCapterraTrial: Boolean = false,

    var isGetAppTrial: Boolean = false,

    var isG2CrowdTrial: Boolean = false,

    var isWebinarAutoRecord: Boolean = false,

    var isWebinarWebcamRecord: Boolean = false,

    var reminder: Int = 0,

    var screenshare: Int = 0,

    var reminderValues: Array<OrganizationReminderValues>? = null,

    var isMeetingWebcamRecord: Boolean = false,
)
