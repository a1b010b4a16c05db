/*
 * Bundles the details of one session into a single mutable value object: identifiers and keys,
 * schedule and time zone, PINs and password text, role and plan, media and chat flags, and feature
 * availability. Every value comes in through the constructor, and the last six parameters have
 * defaults so callers may leave them out. Equality, hashing and text output are hand-written
 * rather than generated. All three walk the same property list in declaration order, so adding,
 * removing or reordering a property means editing all three together.
 */
package meeting.model

import app.session.model.FeatureAvailability

/**
 * Most properties are var, so an instance can change after it is built. copy() and the
 * componentN() functions are still generated from this constructor list, while the equals,
 * hashCode and toString below replace the generated versions. If omitted, attendeeObjectLimit gets
 * a fresh AttendeeLimitObject() for each instance, chatStatus is null, the public-chat and
 * attachment flags are true, and isWebinarEmojiEnabled and webinarWmsFeature are false.
 */
data class ValidateSessionDetails(
    var zsoid: Long,
    var sessionID: kotlin.String,
    var meetingKey: kotlin.String,
    var topic: kotlin.String,
    var agenda: kotlin.String,
    var audioConf: kotlin.String,
    var sessionType: SessionType,
    var createdTimeInMillis: Long,
    var presenterName: kotlin.String,
    var sessionStatus: ChatParamsHolder,
    var timeZone: kotlin.String,
    var startDateTimeInMilli: Long,
    var participantPIN: kotlin.String,
    var moderatorPIN: Int,
    var ixvaLorNumber: kotlin.String,
    var captcha: kotlin.String,
    var instanceId: kotlin.String,
    var role: kotlin.String,
    var attendeeObjectLimit: AttendeeLimitObject = AttendeeLimitObject(),
    var audioType: kotlin.String,
    var postAttendeeUrl: kotlin.String,
    var googlecalendar: kotlin.String,
    var fileNameForCalendar: kotlin.String,
    var source: kotlin.String,
    var userplan: kotlin.String,
    var isPwdProtectEnabled: kotlin.Boolean,
    var isSkypeEnabled: kotlin.Boolean,
    var isRecording: kotlin.Boolean,
    var hideMuteIcon: kotlin.Boolean,
    var isLocked: kotlin.Boolean,
    var onTopSettingsEnabled: kotlin.Boolean,
    var isBroadCast: kotlin.Boolean,
    var isVideo: kotlin.Boolean,
    var isScreenShare: kotlin.Boolean,
    var register: kotlin.Boolean,
    var timezoneRegion: kotlin.String,
    var showAnonymousQASetting: kotlin.Boolean,
    var anonymousQAEnabled: kotlin.Boolean,
    var encryptPwd: kotlin.String,
    var duration: Long,
    var recEndedStatus: kotlin.String,
    var smartUrlType: kotlin.String,
    var isMobileMVF: kotlin.Boolean,
    var joinLink: kotlin.String,
    var isCliqFileUploadWebinar: kotlin.Boolean,
    var isCliqFileUpload: kotlin.Boolean,
    var zvp: kotlin.Boolean,
    var featureAvailability: FeatureAvailability,
    val wmsOnly: Boolean,
    val chatStatus: String? = null,
    var isWebinarPublicChatEnabled: Boolean = true,
    var isWebinarPublicChatAttachmentEnabled: Boolean = true,
    var isWebinarEmojiEnabled: Boolean = false,
    val webinarWmsFeature:Boolean = false


) {

    // Compares every constructor property one by one and returns false at the first mismatch, so
    // two instances are equal only when all 56 properties match. Because hashCode uses exactly the
    // same properties, equal instances always hash alike; a property added to one method but not
    // the other would break that contract.
    override fun equals(other: Any?): Boolean {
        // Comparing the same reference returns at once and skips the property-by-property walk.
        if (this === other) return true
        // A data class is final, so this admits only ValidateSessionDetails instances; null also
        // fails here because null is not an instance of any type.
        if (other !is ValidateSessionDetails) return false

        // Long, Int and Boolean properties compare by value, while String properties compare by
        // content, not by reference.
        if (zsoid != other.zsoid) return false
        if (sessionID != other.sessionID) return false
        if (meetingKey != other.meetingKey) return false
        if (topic != other.topic) return false
        if (agenda != other.agenda) return false
        if (audioConf != other.audioConf) return false
        // sessionType, sessionStatus, attendeeObjectLimit and featureAvailability are decided by
        // their own equals methods, so equality here is only as deep as theirs.
        if (sessionType != other.sessionType) return false
        if (createdTimeInMillis != other.createdTimeInMillis) return false
        if (presenterName != other.presenterName) return false
        if (sessionStatus != other.sessionStatus) return false
        if (timeZone != other.timeZone) return false
        if (startDateTimeInMilli != other.startDateTimeInMilli) return false
        if (participantPIN != other.participantPIN) return false
        if (moderatorPIN != other.moderatorPIN) return false
        if (ixvaLorNumber != other.ixvaLorNumber) return false
        if (captcha != other.captcha) return false
        if (instanceId != other.instanceId) return false
        if (role != other.role) return false
        if (attendeeObjectLimit != other.attendeeObjectLimit) return false
        if (audioType != other.audioType) return false
        if (postAttendeeUrl != other.postAttendeeUrl) return false
        if (googlecalendar != other.googlecalendar) return false
        if (fileNameForCalendar != other.fileNameForCalendar) return false
        if (source != other.source) return false
        if (userplan != other.userplan) return false
        if (isPwdProtectEnabled != other.isPwdProtectEnabled) return false
        if (isSkypeEnabled != other.isSkypeEnabled) return false
        if (isRecording != other.isRecording) return false
        if (hideMuteIcon != other.hideMuteIcon) return false
        if (isLocked != other.isLocked) return false
        if (onTopSettingsEnabled != other.onTopSettingsEnabled) return false
        if (isBroadCast != other.isBroadCast) return false
        if (isVideo != other.isVideo) return false
        if (isScreenShare != other.isScreenShare) return false
        if (register != other.register) return false
        if (timezoneRegion != other.timezoneRegion) return false
        if (showAnonymousQASetting != other.showAnonymousQASetting) return false
        if (anonymousQAEnabled != other.anonymousQAEnabled) return false
        if (encryptPwd != other.encryptPwd) return false
        if (duration != other.duration) return false
        if (recEndedStatus != other.recEndedStatus) return false
        if (smartUrlType != other.smartUrlType) return false
        if (isMobileMVF != other.isMobileMVF) return false
        if (joinLink != other.joinLink) return false
        if (isCliqFileUploadWebinar != other.isCliqFileUploadWebinar) return false
        if (isCliqFileUpload != other.isCliqFileUpload) return false
        if (zvp != other.zvp) return false
        if (featureAvailability != other.featureAvailability) return false
        if (wmsOnly != other.wmsOnly) return false
        // chatStatus is the only nullable property: two nulls count as equal, and null against any
        // string counts as unequal.
        if (chatStatus != other.chatStatus) return false
        if (isWebinarPublicChatEnabled != other.isWebinarPublicChatEnabled) return false
        if (isWebinarPublicChatAttachmentEnabled != other.isWebinarPublicChatAttachmentEnabled) return false
        if (isWebinarEmojiEnabled != other.isWebinarEmojiEnabled) return false
        if (webinarWmsFeature != other.webinarWmsFeature) return false

        // Reached only after every property has matched.
        return true
    }

    // Folds each property into the result with the usual multiply-by-31 scheme, in the same order
    // that equals checks them. Since most properties are var, changing one after the instance has
    // gone into a HashSet or used as a HashMap key changes this value, and that entry can then no
    // longer be found.
    override fun hashCode(): Int {
        // Long.hashCode XORs the high and low 32-bit halves, so zsoid = 5 gives 5, and a zsoid of
        // 2^32 + 1 hashes to 1 xor 1 = 0.
        var result = zsoid.hashCode()
        // With a seed of 5 and a sessionID hash of 10, this gives 31 * 5 + 10 = 165. The next line
        // then gives 31 * 165 plus the hash of meetingKey, and so on.
        result = 31 * result + sessionID.hashCode()
        result = 31 * result + meetingKey.hashCode()
        result = 31 * result + topic.hashCode()
        result = 31 * result + agenda.hashCode()
        result = 31 * result + audioConf.hashCode()
        result = 31 * result + sessionType.hashCode()
        result = 31 * result + createdTimeInMillis.hashCode()
        result = 31 * result + presenterName.hashCode()
        result = 31 * result + sessionStatus.hashCode()
        result = 31 * result + timeZone.hashCode()
        result = 31 * result + startDateTimeInMilli.hashCode()
        result = 31 * result + participantPIN.hashCode()
        // moderatorPIN is an Int, whose hash is its own value, so it is added directly without a
        // hashCode() call.
        result = 31 * result + moderatorPIN
        result = 31 * result + ixvaLorNumber.hashCode()
        result = 31 * result + captcha.hashCode()
        result = 31 * result + instanceId.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + attendeeObjectLimit.hashCode()
        result = 31 * result + audioType.hashCode()
        result = 31 * result + postAttendeeUrl.hashCode()
        result = 31 * result + googlecalendar.hashCode()
        result = 31 * result + fileNameForCalendar.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + userplan.hashCode()
        // On the JVM, a Boolean hashes to 1231 for true and 1237 for false, so flipping any flag
        // changes the result.
        result = 31 * result + isPwdProtectEnabled.hashCode()
        result = 31 * result + isSkypeEnabled.hashCode()
        result = 31 * result + isRecording.hashCode()
        result = 31 * result + hideMuteIcon.hashCode()
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + onTopSettingsEnabled.hashCode()
        result = 31 * result + isBroadCast.hashCode()
        result = 31 * result + isVideo.hashCode()
        result = 31 * result + isScreenShare.hashCode()
        result = 31 * result + register.hashCode()
        result = 31 * result + timezoneRegion.hashCode()
        result = 31 * result + showAnonymousQASetting.hashCode()
        result = 31 * result + anonymousQAEnabled.hashCode()
        result = 31 * result + encryptPwd.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + recEndedStatus.hashCode()
        result = 31 * result + smartUrlType.hashCode()
        result = 31 * result + isMobileMVF.hashCode()
        result = 31 * result + joinLink.hashCode()
        result = 31 * result + isCliqFileUploadWebinar.hashCode()
        result = 31 * result + isCliqFileUpload.hashCode()
        result = 31 * result + zvp.hashCode()
        result = 31 * result + featureAvailability.hashCode()
        result = 31 * result + wmsOnly.hashCode()
        // A null chatStatus adds 0, so the step becomes 31 * result, which matches equals treating
        // two nulls as equal.
        result = 31 * result + (chatStatus?.hashCode() ?: 0)
        result = 31 * result + isWebinarPublicChatEnabled.hashCode()
        result = 31 * result + isWebinarPublicChatAttachmentEnabled.hashCode()
        result = 31 * result + isWebinarEmojiEnabled.hashCode()
        result = 31 * result + webinarWmsFeature.hashCode()
        // Int arithmetic wraps silently on overflow across these 56 steps, so the result can be
        // any Int, negative included; only equal-in, equal-out matters.
        return result
    }

    // Writes every property as name=value, in declaration order, inside
    // ValidateSessionDetails(...). That includes participantPIN, moderatorPIN, captcha and
    // encryptPwd as they stand, so wherever this string is logged or shown, those values appear
    // too.
    override fun toString(): String {
        // Nested objects such as sessionType, sessionStatus, attendeeObjectLimit and
        // featureAvailability appear through their own toString, and a null chatStatus prints as
        // the word null.
        return "ValidateSessionDetails(" +
                "zsoid=$zsoid, " +
                "sessionID=$sessionID, " +
                "meetingKey=$meetingKey, " +
                "topic=$topic, " +
                "agenda=$agenda, " +
                "audioConf=$audioConf, " +
                "sessionType=$sessionType, " +
                "createdTimeInMillis=$createdTimeInMillis, " +
                "presenterName=$presenterName, " +
                "sessionStatus=$sessionStatus, " +
                "timeZone=$timeZone, " +
                "startDateTimeInMilli=$startDateTimeInMilli, " +
                "participantPIN=$participantPIN, " +
                "moderatorPIN=$moderatorPIN, " +
                "ixvaLorNumber=$ixvaLorNumber, " +
                "captcha=$captcha, " +
                "instanceId=$instanceId, " +
                "role=$role, " +
                "attendeeObjectLimit=$attendeeObjectLimit, " +
                "audioType=$audioType, " +
                "postAttendeeUrl=$postAttendeeUrl, " +
                "googlecalendar=$googlecalendar, " +
                "fileNameForCalendar=$fileNameForCalendar, " +
                "source=$source, " +
                "userplan=$userplan, " +
                "isPwdProtectEnabled=$isPwdProtectEnabled, " +
                "isSkypeEnabled=$isSkypeEnabled, " +
                "isRecording=$isRecording, " +
                "hideMuteIcon=$hideMuteIcon, " +
                "isLocked=$isLocked, " +
                "onTopSettingsEnabled=$onTopSettingsEnabled, " +
                "isBroadCast=$isBroadCast, " +
                "isVideo=$isVideo, " +
                "isScreenShare=$isScreenShare, " +
                "register=$register, " +
                "timezoneRegion=$timezoneRegion, " +
                "showAnonymousQASetting=$showAnonymousQASetting, " +
                "anonymousQAEnabled=$anonymousQAEnabled, " +
                "encryptPwd=$encryptPwd, " +
                "duration=$duration, " +
                "recEndedStatus=$recEndedStatus, " +
                "smartUrlType=$smartUrlType, " +
                "isMobileMVF=$isMobileMVF, " +
                "joinLink=$joinLink, " +
                "isCliqFileUploadWebinar=$isCliqFileUploadWebinar, " +
                "isCliqFileUpload=$isCliqFileUpload, " +
                "zvp=$zvp, " +
                "featureAvailability=$featureAvailability, " +
                "wmsOnly=$wmsOnly, " +
                "chatStatus=$chatStatus, " +
                "isWebinarPublicChatEnabled=$isWebinarPublicChatEnabled, " +
                "isWebinarPublicChatAttachmentEnabled=$isWebinarPublicChatAttachmentEnabled, " +
                "isWebinarEmojiEnabled=$isWebinarEmojiEnabled, " +
                "webinarWmsFeature=$webinarWmsFeature" +
                ")"
    }
}
