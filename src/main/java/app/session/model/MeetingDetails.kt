/*
 * Carries the details of one meeting session and derives breakout-room and RTCP credential checks
 * from its nullable nested objects. When a nested object is absent, each check falls back to a
 * fixed default instead of failing.
 */
package app.session.model

import app.meeting.request.RtcpMeetingCredentialsResponse
import meeting.model.ChatParamsHolder
import meeting.model.MeetingParams
import meeting.model.SessionToken
import meeting.model.SessionType

/**
 * Because it is a data class, equals, hashCode and copy cover every constructor field, including
 * the var fields, which can change after construction.
 */
data class MeetingDetails(
	val meetingKey:String,
	val topic:String,
	val duration:Long,
	val timeZone:String,
	val startDateTimeInMilli:Long,
	val endTimeInMillis:Long,
	val timezoneRegion:String,
	val presenterName:String,
	val token:String,
	val joinLink:String?=null,
	val startUrl:String?=null,
	val params: MeetingParams?,
	val mediaId:String?,
	val pwd:String?,
	val secondaryServer:String?=null,
	val uniqueId:String?=null,
	val res:List<String>?=null,
	val statusWhileStarting: ChatParamsHolder? = null,
	val instanceId:String,
	val zsoid:String,
	val isLocked:Boolean,
	val rtcpDetails: RtcpMeetingCredentialsResponse?=null,
	val isCliqFileUpload:Boolean = true,
	val zvp:Boolean = false,
	val breakOutRoomDetails:BreakOutRoomDetails? = null,
	val tokenParams: SessionToken?=null,
	val meetingClientId: String = "",
	var featureAvailability:FeatureAvailability? = null,
	val recEndedStatus:String = "",
	val wmsOnly:Boolean = false,
	val chatStatus:String? = null,
	val sessionType: SessionType,
	var isPublicChatEnabled:Boolean = true,
	var isPublicChatAttachmentEnabled:Boolean = true,
	var postAttendeeUrl:String = "",
	val isWebinarEmojiEnabled:Boolean = false,
	val anonymousQAEnabled:Boolean = false,
	val webinarWmsFeature:Boolean = false

){
	/**
	 * With no breakout details present, this reports false.
	 */
	fun isBreakOutRoomEnabled():Boolean{
		return breakOutRoomDetails?.isBoRActive()?:false
	}

	/**
	 * Defaults to true when breakout details are missing, the opposite of isBreakOutRoomEnabled.
	 */
	fun isBreakOutRoomsAllowed():Boolean{
		return breakOutRoomDetails?.isRoomAccessible()?:true
	}
	/**
	 * A null breakOutRoomDetails lets any room number pass; otherwise matchesRoomNo decides.
	 */
	fun isRoomAccessible(mRoomNo:String):Boolean{
		return breakOutRoomDetails?.matchesRoomNo(mRoomNo)?:true
	}

	/**
	 * Requires both viewerId and lstoken to be non-empty; a null rtcpDetails makes both values
	 * null, so the result is false.
	 */
	fun hasRtcpCredentials():Boolean{
		return !rtcpDetails?.viewerId.isNullOrEmpty() && !rtcpDetails?.lstoken.isNullOrEmpty()
	}

}
