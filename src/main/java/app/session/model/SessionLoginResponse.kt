/*
 * Defines the kotlinx.serialization model for a session login reply: an outer record of limits,
 * identifiers, server details and message text, with nested Features and State records. Decoding
 * runs top-down, so the outer serializer pulls in Features, which in turn pulls in Audio and Mvf,
 * and also State. A property with no default must be present in the input or decoding of the whole
 * reply fails, while one with a default may be left out and takes that value. The @SerialName
 * entries map snake_case or oddly cased JSON keys onto the Kotlin names.
 */
package app.session.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Session.SessionLoginResponse")
data class SessionLoginResponse(
    val attendeeLimit: Int,
    val code: String,
    val currentUserZuid: String,
    val features: Features,
    @SerialName("InsessionRoleChange")
    val insessionRoleChange: String,
    @SerialName("is_bw_opt_video_mute")
    val isBwOptVideoMute: Boolean,
    val isREMB: String,
    val joinedTime: Long? = null,
    @SerialName("maximum_video_bitrate")
    val maximumVideoBitrate: Int = 512000,
    val message: String,
    val reason: String,
    val boRoomNo: String = "",
    @SerialName("SS")
    val sS: String,
    @SerialName("secondary_server")
    val secondaryServer: String,
    @SerialName("server_version")
    val serverVersion: String,
    val sessionDuration: Long,
    val state: State,
    val status: String = "",
    @SerialName("tmmbr_setting")
    val tmmbrSetting: String = "",
    @SerialName("unique_id")
    val uniqueId: String,
    val zcon: String,
) {
    /**
     * Many toggles here are typed as String rather than Boolean, so callers compare the text
     * themselves. mvf is required, while audio may be absent and then stays null. video is kept as
     * a raw JsonElement, so any JSON shape decodes without a schema check. When live_transcript is
     * absent it reads as -1, which keeps a missing key apart from a sent value of 0.
     */
    @Serializable
    @SerialName("zohomeetingbase.Base.Domain.DataModels.Session.SessionLoginResponse.Features")
    data class Features(
        @SerialName("ATTENDEE_CAN_SS_WITH_REQUEST")
        val attendeeCanSsWithRequest: String,
        @SerialName("allow_to_talk")
        val allowToTalk: String? = null,
        @SerialName("attendee_can_a_unmute")
        val attendeeCanAUnmute: String,
        @SerialName("attendee_can_ss")
        val attendeeCanSs: String,
        val audio: Audio? = null,
        val audioType: String = "",
        @SerialName("display_video_contanier")
        val displayVideoContanier: String,
        @SerialName("echo_cancellation")
        val echoCancellation: String,
        @SerialName("echo_cancellation2")
        val echoCancellation2: String,
        val emoji: String,
        @SerialName("hand_raise")
        val handRaise: String,
        @SerialName("iam_photo_for_muted_videos")
        val iamPhotoForMutedVideos: String,
        @SerialName("is_keyframe_upload_setting")
        val isKeyframeUploadSetting: Boolean,
        @SerialName("is_mobile_mvf")
        val isMobileMvf: Boolean,
        @SerialName("mute_on_entry_count")
        val muteOnEntryCount: Int,
        val mvf: Mvf,
        @SerialName("new_video_subscribe")
        val newVideoSubscribe: Boolean = false,
        @SerialName("participants_phone_audio")
        val participantsPhoneAudio: String,
        @SerialName("share_my_screen")
        val shareMyScreen: String,
        @SerialName("show_video_anytime")
        val showVideoAnytime: String,
        @SerialName("split_av")
        val splitAv: String,
        @SerialName("live_transcript")
        val liveTranscript: Int = -1,
        @SerialName("live_transcript_type")
        val liveTranscriptType: Int? = null,
        val ssOverWSS: String,
        val stereo: String,
        val video: kotlinx.serialization.json.JsonElement? = null,
        @SerialName("wasm_buffer")
        val wasmBuffer: String = "",
        @SerialName("disable_qa")
        val disableQa: String? = null,
        val recordingPauseaAndPlay: String? = null,
        val recordingRestrictionOn: Boolean = false,
        val boRFeatureSetting: Boolean = false,
        val boRLicenseSetting: Boolean = false,
    ) {
        // Both fields are required whenever an audio object is present, so an audio object lacking
        // allowed_actions or mode fails decoding of the entire reply.
        @Serializable
        @SerialName("zohomeetingbase.Base.Domain.DataModels.Session.SessionLoginResponse.Features.Audio")
        data class Audio(
            @SerialName("allowed_actions")
            val allowedActions: List<String>,
            val mode: Int,
        )

        // limit is held as text and is not parsed into a number at decode time.
        @Serializable
        @SerialName("zohomeetingbase.Base.Domain.DataModels.Session.SessionLoginResponse.Features.Mvf")
        data class Mvf(
            val limit: String,
        )

        // Has the same shape as Audio. Because Features.video is typed as a JsonElement, a caller
        // can turn that element into this type with Json.decodeFromJsonElement.
        @Serializable
        @SerialName("zohomeetingbase.Base.Domain.DataModels.Session.SessionLoginResponse.Features.Video")
        data class Video(
            @SerialName("allowed_actions")
            val allowedActions: List<String>,
            val mode: Int,
        )
    }

    /**
     * When audio or video is absent, it defaults to the text form of MuteAction.MUTE, so a missing
     * state reads as muted. Callers comparing these fields must use that same toString form.
     */
    @Serializable
    @SerialName("zohomeetingbase.Base.Domain.DataModels.Session.SessionLoginResponse.State")
    data class State(
        @SerialName("a_mute_all")
        val aMuteAll: Boolean,
        val audio: String = MuteAction.MUTE.toString(),
        @SerialName("audio_state_reason")
        val audioStateReason: String,
        val canDisplaynameOverride: Boolean,
        val disablePresenterSessionSettings: Boolean? = null,
        @SerialName("expiry_time")
        val expiryTime: String = "",
        val lock: Boolean,
        @SerialName("media_id")
        val mediaId: String? = null,
        @SerialName("raise_hand")
        val raiseHand: Boolean? = null,
        val recording: Boolean = false,
        val sessionExpiryNotification: Boolean = false,
        val ss: String,
        val svcLayer: Int,
        val video: String = MuteAction.MUTE.toString(),
        @SerialName("allow_to_talk")
        val allowToTalk: String? = null,
        @SerialName("recording_state")
        val recordingState: String? = null,
    )
}
