/*
 * Holds one meeting's or webinar's details as a mutable data class that Android can pass between
 * components as a Parcelable. writeToParcel flattens every primary-constructor property in
 * declaration order, and CREATOR.createFromParcel rebuilds the object by reading them back
 * positionally. Because of this, adding, removing or reordering a constructor property means
 * editing the writer, the reader, equals, hashCode and toString together. The four properties
 * declared in the class body are left out of all five. They also fall outside the generated
 * copy(), so a parcelled or copied instance starts them at their defaults. isMeetingType
 * classifies the record from type and isStaticMeeting.
 */
package com.zoho.meeting.data

import android.os.Parcel
import android.os.Parcelable


/**
 * Every property from isStaticMeeting onward has a default, so callers may omit them. conf_code
 * and meetingKey are the only non-null Strings, which createFromParcel relies on. Flags such as
 * isRecording, isBroadCast and isScreenShare are typed as String, so checks on them are string
 * comparisons. anonymousQAEnabled, isCliqFileUpload and isCliqFileUploadWebinar are nullable
 * Booleans, so each carries a third "unset" state.
 */
data class MeetingDetails(
    var date: String?,
    var participantPIN: String?,
    var role: String?,
    var googlecalendar: String?,
    var dateforcal: String?,
    var source: String?,
    var type: String?,
    var systemTime: Long?,
    var isPwdProtectEnabled: Boolean,
    var skype: String?,
    var isRecording: String?,
    var recEndedStatus: String?,
    var moderatorPIN: String?,
    var instanceId: String?,
    var hideMuteIcon: String?,
    var conf_code: String,
    var isLocked: Boolean,
    var ixvaLorNumber: String?,
    var zsoid: String?,
    var userplan: String?,
    var datems: String?,
    var isBroadCast: String?,
    var timeZone: String?,
    var isVideo: Boolean,
    var presenterName: String?,
    var agenda: String?,
    var audioConf: String?,
    var filenameforcal: String?,
    var topic: String?,
    var meetingKey: String,
    var isScreenShare: String?,
    var register: String?,
    var status: String?,
    var webServer: String?,
    var anonymousQAEnabled: Boolean?,
    var smartUrlType: String?,
    var isStaticMeeting: Boolean = false,
    var postAttendeeUrl: String? = null,
    var showQuestionToAllUpdated: Boolean = false,
    var isCliqFileUpload: Boolean? = null,
    var isCliqFileUploadWebinar: Boolean? = null,
    var isWebinarPublicChatEnabled: Boolean = false,

    var zvp: Boolean = false,
    var endToEndEncryption: Boolean = false,

    /**flag for file share in webinar public chat*/
    var isWebinarPublicChatAttachementEnabled: Boolean = true,
    val migratedDcDomain: String? = null,
    val modifiedKey: String? = null,
    val photoUrl: String? = null,
) : Parcelable {
    // Scheduled meetings, instant meetings and static meetings all count as meetings.
    fun isMeetingType(): Boolean {
        // The comparison ignores case, so a type of "MEETING" or "meetnow" gives true. A null type
        // compared with a non-null literal gives false for both checks. For example, type
        // "webinar" returns true only when isStaticMeeting is set.
        return this.type.equals("meeting", true) || this.type.equals(
            "Meetnow", true) || isStaticMeeting
    }

    // Kept outside the constructor, so it is not parcelled, compared, hashed or printed. It reads
    // false again on any copy or unparcelled instance.
    var isPwdValidated = false

    // Body property like isPwdValidated: absent from the parcel and from equality, so it is null
    // after a round trip through createFromParcel.
    var encryptPwd: String? = null

    // Not written to the parcel; callers that pass this object across components must set it again
    // on the receiving side.
    var captcha: Captcha? = null

    // Not part of equals or hashCode, so two instances that differ only here compare as equal.
    var featureAvailability: WebinarFeatureAvailability? = null

    // Written by hand in place of the parcelize plugin: the primary constructor properties in
    // declaration order; createFromParcel reads them back in the same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(participantPIN)
        parcel.writeString(role)
        parcel.writeString(googlecalendar)
        parcel.writeString(dateforcal)
        parcel.writeString(source)
        parcel.writeString(type)
        // writeValue stores a type tag before the value, so a null systemTime survives the round
        // trip; readValue later returns it as Long? or null.
        parcel.writeValue(systemTime)
        // Non-null Booleans travel as 1 or 0 and are read back with != 0, so any non-zero int
        // decodes as true.
        parcel.writeInt(if (isPwdProtectEnabled) 1 else 0)
        parcel.writeString(skype)
        parcel.writeString(isRecording)
        parcel.writeString(recEndedStatus)
        parcel.writeString(moderatorPIN)
        parcel.writeString(instanceId)
        parcel.writeString(hideMuteIcon)
        // conf_code is non-null, so the string written here is never null. This is what lets the
        // reader apply !! to the matching readString.
        parcel.writeString(conf_code)
        parcel.writeInt(if (isLocked) 1 else 0)
        parcel.writeString(ixvaLorNumber)
        parcel.writeString(zsoid)
        parcel.writeString(userplan)
        parcel.writeString(datems)
        parcel.writeString(isBroadCast)
        parcel.writeString(timeZone)
        parcel.writeInt(if (isVideo) 1 else 0)
        parcel.writeString(presenterName)
        parcel.writeString(agenda)
        parcel.writeString(audioConf)
        parcel.writeString(filenameforcal)
        parcel.writeString(topic)
        // Same as conf_code: meetingKey is non-null, so the reader's !! at this position always
        // finds a value.
        parcel.writeString(meetingKey)
        parcel.writeString(isScreenShare)
        parcel.writeString(register)
        parcel.writeString(status)
        parcel.writeString(webServer)
        // writeValue keeps all three states of the nullable Boolean; writeInt could only carry
        // true or false.
        parcel.writeValue(anonymousQAEnabled)
        parcel.writeString(smartUrlType)
        parcel.writeInt(if (isStaticMeeting) 1 else 0)
        parcel.writeString(postAttendeeUrl)
        parcel.writeInt(if (showQuestionToAllUpdated) 1 else 0)
        // Both nullable file-upload flags go through writeValue for the same three-state reason,
        // in the order the reader expects.
        parcel.writeValue(isCliqFileUpload)
        parcel.writeValue(isCliqFileUploadWebinar)
        parcel.writeInt(if (isWebinarPublicChatEnabled) 1 else 0)
        parcel.writeInt(if (zvp) 1 else 0)
        parcel.writeInt(if (endToEndEncryption) 1 else 0)
        // Written even though it defaults to true, because a caller may have set it false and the
        // reader has no default to fall back on.
        parcel.writeInt(if (isWebinarPublicChatAttachementEnabled) 1 else 0)
        parcel.writeString(migratedDcDomain)
        parcel.writeString(modifiedKey)
        parcel.writeString(photoUrl)
    }

    // Naming the companion CREATOR makes it a static field with that name on the JVM class.
    // Android's Parcel looks that field up by name when unparcelling.
    companion object CREATOR : Parcelable.Creator<MeetingDetails> {
        /**
         * Each read must match the type and position of the corresponding write. One missing or
         * extra read shifts every later value, which either throws or silently assigns data to the
         * wrong property.
         */
        override fun createFromParcel(parcel: Parcel): MeetingDetails {
            // Arguments are positional and follow constructor order exactly. A String read where
            // an int was written, or the reverse, corrupts all later fields.
            return MeetingDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Allocates the typed array Android needs when unparcelling arrays of this class; slots
         * start as null and are filled by createFromParcel.
         */
        override fun newArray(size: Int): Array<MeetingDetails?> {
            return arrayOfNulls(size)
        }
    }

    // Zero signals that the flattened content contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Compares each constructor property one by one and returns false on the first difference. The
    // body properties isPwdValidated, encryptPwd, captcha and featureAvailability are never
    // consulted.
    override fun equals(other: Any?): Boolean {
        // Identity short-circuit: the same reference is equal without walking every property.
        if (this === other) return true

        // Covers a null other and any other type, because the is-check fails for null.
        if (other !is MeetingDetails) {
            return false
        }
        if (date != other.date) return false
        if (participantPIN != other.participantPIN) return false
        if (role != other.role) return false
        if (googlecalendar != other.googlecalendar) return false
        if (dateforcal != other.dateforcal) return false
        if (source != other.source) return false
        if (type != other.type) return false
        if (systemTime != other.systemTime) return false
        if (isPwdProtectEnabled != other.isPwdProtectEnabled) return false
        if (skype != other.skype) return false
        if (isRecording != other.isRecording) return false
        if (recEndedStatus != other.recEndedStatus) return false
        if (moderatorPIN != other.moderatorPIN) return false
        if (instanceId != other.instanceId) return false
        if (hideMuteIcon != other.hideMuteIcon) return false
        if (conf_code != other.conf_code) return false
        if (isLocked != other.isLocked) return false
        if (ixvaLorNumber != other.ixvaLorNumber) return false
        if (zsoid != other.zsoid) return false
        if (userplan != other.userplan) return false
        if (datems != other.datems) return false
        if (isBroadCast != other.isBroadCast) return false
        if (timeZone != other.timeZone) return false
        if (isVideo != other.isVideo) return false
        if (presenterName != other.presenterName) return false
        if (agenda != other.agenda) return false
        if (audioConf != other.audioConf) return false
        if (filenameforcal != other.filenameforcal) return false
        if (topic != other.topic) return false
        if (meetingKey != other.meetingKey) return false
        if (isScreenShare != other.isScreenShare) return false
        if (register != other.register) return false
        if (status != other.status) return false
        if (webServer != other.webServer) return false
        if (anonymousQAEnabled != other.anonymousQAEnabled) return false
        if (smartUrlType != other.smartUrlType) return false
        if (isStaticMeeting != other.isStaticMeeting) return false
        if (postAttendeeUrl != other.postAttendeeUrl) return false
        if (showQuestionToAllUpdated != other.showQuestionToAllUpdated) return false
        if (isCliqFileUpload != other.isCliqFileUpload) return false
        if (isCliqFileUploadWebinar != other.isCliqFileUploadWebinar) return false
        if (isWebinarPublicChatEnabled != other.isWebinarPublicChatEnabled) return false
        if (zvp != other.zvp) return false
        if (endToEndEncryption != other.endToEndEncryption) return false
        if (isWebinarPublicChatAttachementEnabled != other.isWebinarPublicChatAttachementEnabled) return false
        if (migratedDcDomain != other.migratedDcDomain) return false
        if (modifiedKey != other.modifiedKey) return false
        if (photoUrl != other.photoUrl) return false
        return true
    }

    // Uses exactly the same property set as equals, so equal instances always produce equal
    // hashes. Keep the two lists in step when editing either one.
    override fun hashCode(): Int {
        // A null property contributes 0. For example, date null and participantPIN "a" give 0,
        // then 31 * 0 + 97 = 97 after the next line.
        var result = date?.hashCode() ?: 0
        result = 31 * result + (participantPIN?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (googlecalendar?.hashCode() ?: 0)
        result = 31 * result + (dateforcal?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (systemTime?.hashCode() ?: 0)
        // A non-null Boolean hashes to 1231 for true and 1237 for false, so a flag flip changes
        // the result.
        result = 31 * result + isPwdProtectEnabled.hashCode()
        result = 31 * result + (skype?.hashCode() ?: 0)
        result = 31 * result + (isRecording?.hashCode() ?: 0)
        result = 31 * result + (recEndedStatus?.hashCode() ?: 0)
        result = 31 * result + (moderatorPIN?.hashCode() ?: 0)
        result = 31 * result + (instanceId?.hashCode() ?: 0)
        result = 31 * result + (hideMuteIcon?.hashCode() ?: 0)
        // conf_code is non-null, so its hash is taken directly without a null fallback.
        result = 31 * result + conf_code.hashCode()
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + (ixvaLorNumber?.hashCode() ?: 0)
        result = 31 * result + (zsoid?.hashCode() ?: 0)
        result = 31 * result + (userplan?.hashCode() ?: 0)
        result = 31 * result + (datems?.hashCode() ?: 0)
        result = 31 * result + (isBroadCast?.hashCode() ?: 0)
        result = 31 * result + (timeZone?.hashCode() ?: 0)
        result = 31 * result + isVideo.hashCode()
        result = 31 * result + (presenterName?.hashCode() ?: 0)
        result = 31 * result + (agenda?.hashCode() ?: 0)
        result = 31 * result + (audioConf?.hashCode() ?: 0)
        result = 31 * result + (filenameforcal?.hashCode() ?: 0)
        result = 31 * result + (topic?.hashCode() ?: 0)
        result = 31 * result + meetingKey.hashCode()
        result = 31 * result + (isScreenShare?.hashCode() ?: 0)
        result = 31 * result + (register?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (webServer?.hashCode() ?: 0)
        result = 31 * result + (anonymousQAEnabled?.hashCode() ?: 0)
        result = 31 * result + (smartUrlType?.hashCode() ?: 0)
        result = 31 * result + isStaticMeeting.hashCode()
        result = 31 * result + (postAttendeeUrl?.hashCode() ?: 0)
        result = 31 * result + showQuestionToAllUpdated.hashCode()
        result = 31 * result + (isCliqFileUpload?.hashCode() ?: 0)
        result = 31 * result + (isCliqFileUploadWebinar?.hashCode() ?: 0)
        result = 31 * result + isWebinarPublicChatEnabled.hashCode()
        result = 31 * result + zvp.hashCode()
        result = 31 * result + endToEndEncryption.hashCode()
        result = 31 * result + isWebinarPublicChatAttachementEnabled.hashCode()
        result = 31 * result + (migratedDcDomain?.hashCode() ?: 0)
        result = 31 * result + (modifiedKey?.hashCode() ?: 0)
        result = 31 * result + (photoUrl?.hashCode() ?: 0)
        // Int arithmetic wraps on overflow instead of throwing, so large or negative results are
        // normal.
        return result
    }

    // Prints every constructor property by name, including participantPIN and moderatorPIN values
    // as stored. The body properties are left out.
    override fun toString(): String {
        return "MeetingDetails(date=$date, participantPIN=$participantPIN, role=$role, googlecalendar=$googlecalendar, dateforcal=$dateforcal, source=$source, type=$type, systemTime=$systemTime, isPwdProtectEnabled=$isPwdProtectEnabled, skype=$skype, isRecording=$isRecording, recEndedStatus=$recEndedStatus, moderatorPIN=$moderatorPIN, instanceId=$instanceId, hideMuteIcon=$hideMuteIcon, conf_code=$conf_code, isLocked=$isLocked, ixvaLorNumber=$ixvaLorNumber, zsoid=$zsoid, userplan=$userplan, datems=$datems, isBroadCast=$isBroadCast, timeZone=$timeZone, isVideo=$isVideo, presenterName=$presenterName, agenda=$agenda, audioConf=$audioConf, filenameforcal=$filenameforcal, topic=$topic, meetingKey=$meetingKey, isScreenShare=$isScreenShare, register=$register, status=$status, webServer=$webServer, anonymousQAEnabled=$anonymousQAEnabled, smartUrlType=$smartUrlType, isStaticMeeting=$isStaticMeeting, postAttendeeUrl=$postAttendeeUrl, showQuestionToAllUpdated=$showQuestionToAllUpdated, isCliqFileUpload=$isCliqFileUpload, isCliqFileUploadWebinar=$isCliqFileUploadWebinar, isWebinarPublicChatEnabled=$isWebinarPublicChatEnabled, zvp=$zvp, endToEndEncryption=$endToEndEncryption, isWebinarPublicChatAttachementEnabled=$isWebinarPublicChatAttachementEnabled, migratedDcDomain=$migratedDcDomain, modifiedKey=$modifiedKey, photoUrl=$photoUrl)"
    }
}
