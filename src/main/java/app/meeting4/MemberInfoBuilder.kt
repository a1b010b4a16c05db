/*
 * Builds an RtcpMeetingsMember from one positional row of 31 values, casting each slot to its
 * expected type and mapping it into the member's fields. Some slots are converted rather than
 * copied. The video subscription values go through VideoSubscription, and the supported-flags mask
 * is resolved to media types through the repository. Three nullable strings become presence flags.
 */
package app.meeting4

internal class MemberInfoBuilder(
    private val repository: MeetingRepository,
) : ArrayFunction<Any?, RtcpMeetingsMember> {

    override fun build(args: Array<Any?>): RtcpMeetingsMember {
        // A row of any other length fails here with IllegalArgumentException before any cast. A
        // slot of the wrong type fails its cast with ClassCastException.
        require(args.size == 31) { "Expected 31 arguments" }
        args[0] as Long
        val confId = args[1] as String
        val userId = args[2] as String
        val userName = args[3] as String?
        val viewType = args[4] as RtcpMeetingsMember.ViewType
        val type = args[5] as MemberType
        val role = args[6] as CallRole
        val audioEnabled = args[7] as Boolean
        val videoEnabled = args[8] as Boolean
        args[9] as Boolean
        val speaking = args[10] as Boolean
        val ringing = args[11] as Boolean
        val isInSpotlight = args[12] as Boolean
        args[13] as Long
        args[14] as Long
        args[15] as Long
        val inMeetingName = args[16] as String?
        val exId = args[17] as String?
        val createdTime = args[18] as Long?
        val joinedTime = args[19] as Long?
        val leftTime = args[20] as Long?
        val dismissalTime = args[21] as Long?
        val deviceType = args[22] as DeviceType
        val device = args[23] as String?
        val supportedFlags = args[24] as Long?
        val linkedId = args[25] as String?
        val vs = args[26] as Long?
        val vp = args[27] as Long?
        val memberSpotlightDetails = args[28] as String?
        val wst = args[29] as String?
        val wt = args[30] as String?

        val subscriptionQuality = VideoSubscription.videoQualityOf(vs)
        val subscriptionPriority = VideoSubscription.subscriptionPriorityOf(vp)

        // The member is marked network-frozen when either the user id or the linked id starts with
        // "RT_50_". A null linked id means only the user id is checked.
        val isNetworkFreezed = (userId.startsWith("RT_50_") ||
                (linkedId != null && linkedId.startsWith("RT_50_")))

        // No flags, or flags the repository cannot map, give an empty set; toInt keeps only the
        // low 32 bits of the mask.
        val subs = supportedFlags?.let { mask ->
            repository.mediaTypesOf(mask.toInt()) ?: emptySet()
        } ?: emptySet()

        // For the three presence flags, only null gives false.
        return RtcpMeetingsMember(
            id = userId,
            name = userName,
            device = device,
            mediaCapabilities = supportedFlags?.toInt(),
            viewType = viewType,
            type = type,
            callRole = role,
            isMicEnabled = audioEnabled,
            isCameraEnabled = videoEnabled,
            isSpk = speaking,
            isRinging = ringing,
            deviceType = deviceType,
            inMeetingName = inMeetingName,
            exid = exId,
            isSpotlighted = isInSpotlight,
            memberSpotlightDetails = memberSpotlightDetails != null,
            whisperSpeakingTime = wst != null,
            whisperTime = wt != null,
            joinedTime = joinedTime,
            leftTime = leftTime,
            isNetworkFreezed = isNetworkFreezed,
            subscriptions = subs,
            subscriptionQuality = subscriptionQuality,
            subscriptionPriority = subscriptionPriority
        )
    }
}
