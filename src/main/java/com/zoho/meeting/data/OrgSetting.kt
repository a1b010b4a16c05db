package com.zoho.meeting.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import androidx.room.PrimaryKey
import androidx.room.Entity

/**
 *  OrgSetting schema stored in the db
 */
@Entity(tableName = "OrgSetting")
data class OrgSetting(
    @SerializedName("isParticipantJoinAudioNotification") var isParticipantJoinAudioNotification: Boolean,
    @SerializedName("timezone") var timezone: String?,
    @SerializedName("googlecalendar") var googlecalendar: Boolean,
    @SerializedName("isSendRegistrationConfirmMail") var isSendRegistrationConfirmMail: Boolean,
    @SerializedName("zohocalendar") var zohocalendar: Boolean,
    @SerializedName("language") var language: String?,
    @SerializedName("isHandRaiseParticipants") var isHandRaiseParticipants: Boolean,
    @SerializedName("isSendThankYouMail") var isSendThankYouMail: Boolean,
    @SerializedName("disableParticipantsAudioVideo") var disableParticipantsAudioVideo: Boolean,
    @SerializedName("isCapterraTrial") var isCapterraTrial: Boolean,
    @PrimaryKey @SerializedName("id") var id: String,
    @SerializedName("isSendMeetingPwdInMail") var isSendMeetingPwdInMail: Boolean,
    @SerializedName("disableParticipantsPhoneAudio") var disableParticipantsPhoneAudio: Boolean,
    @SerializedName("isTrialExtendBannerShown") var isTrialExtendBannerShown: Boolean,
    @SerializedName("reminder") var reminder: Int?,
    @SerializedName("isCoorganiserAllowToStart") var isCoorganiserAllowToStart: Boolean,
    @SerializedName("isSendRegisteredUserDetails") var isSendRegisteredUserDetails: Boolean,
    @SerializedName("isVideo") var isVideo: Boolean,
    @SerializedName("isG2CrowdTrial") var isG2CrowdTrial: Boolean,
    @SerializedName("isTrialExtendNeed") var isTrialExtendNeed: Boolean,
    @SerializedName("isAdmin") var isAdmin: Boolean,
    @SerializedName("isGetAppTrial") var isGetAppTrial: Boolean,
    @SerializedName("isNewMeetingUser") var isNewMeetingUser: Boolean,
    @SerializedName("screenshare") var screenshare: Int?,
    @SerializedName("isTrialExtendCompleted") var isTrialExtendCompleted: Boolean,
    @SerializedName("isMeetNowPwd") var isMeetNowPwd: Boolean,
    @SerializedName("isPasswordProtection") var isPasswordProtection: Boolean,
    @SerializedName("isCliqIntegrationEnabled") var isCliqIntegrationEnabled: Boolean
) : Serializable
