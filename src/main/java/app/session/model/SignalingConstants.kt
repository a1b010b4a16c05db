/*
 * Ties the string and number codes of signaling messages to typed constants, nested as enums in
 * SignalingConstants with a few plain integers in its companion. Most enums fill a private
 * key-to-entry map in their companion's init block and resolve received strings through fromKey,
 * which returns null for a null or unknown key. The rest match inside a when expression,
 * lowercasing first in some cases or falling back to a default entry. Each map is written only
 * during its companion's initialization and only read afterward, so no other state is shared and
 * no call order is needed.
 */
package app.session.model

/*
* As a policy, whenever adding a new field that is constant please use the enum Class for non related states and appropriate
* data type for related constants. which means if the data is something like flag which can be true or false or yes and no,
* it is best to go with Enum Class and the data that is related with area then it is best to use appropriate datatype
* constants in a nested class.
* */
class SignalingConstants {
    /**
     * Integer constants reachable as SignalingConstants.VALUE_0 and so on without creating an
     * instance.
     */
    companion object {
        const val VALUE_0 = 0
        const val VALUE_1 = 1
        const val VALUE_2 = 2
        const val VALUE_3 = 3
    }

    /**
     * Wire names of signaling methods; key is matched exactly as written, with no case folding.
     */
    enum class Method(val key: String) {

        ZCON_LOGIN("zcon_login"),
        ATTENDEE_STATE("attendee_state"),
        SET_REMB_USE("set_remb_use"),
        UPLOAD_REMB_STATE("upload_remb_state"),
        VERTO_INVITE("verto.invite"),
        VERTO_ANSWER("verto.answer"),
        ZCON_EVENT("zcon_event"),
        ZCON_FLOORHOLDER("zcon_floorholder"),
        VERTO_BYE("verto.bye"),
        ZCON_CONTROLS("zcon_controls"),
        ZCON_LOGOUT("zcon_logout"),
        AUDIO_RANK("audio_rank"),
        MC_PROPERTY("mc_property"),
        ZCON_LIVE_EMOJI("zcon_live_emoji"),
        ZCON_VIDEO_SUBSCRIBE("zcon_video_subscribe"),
        /**
         * Its key is the uppercase "SS", so fromKey("ss") returns null.
         */
        SCREENSHARE_PERMISSION_METHOD("SS"),
        MC_ACTION("mc_action"),
        ZCON_KNOCK("zcon_knock"),
        KNOCK_RESULT("knock_result"),
        ZCON_FORWARD("zcon_forward"),

        //Video Methods
        ZCON_VIDE_SUBSCRIBE("zcon_video_subscribe"),
        ZCON_VIDEO_STATE("zcon_video_state"),
        ZCON_VIDEO_LAYOUT_CHANGE("zcon_video_layout_change"),
        ZCON_VIDEO_LAYOUT("zcon_video_layout"),
        V_SDP_UPDATE("v_sdp_update"),
        ZCON_PPP_VIDEO_COUNT("zcon_ppp_video_count"),

        //Recording
        SS_RECORD_METHOD("verto.record"),
        RECORD("record"),
        ZCON_MESSAGE("zcon_message"),
        SESSION_EXPIRY("session_expiry_handling"),

        ZCON_TRANSCRIPT("zcon_transcript"),

        //BOR
        BOR("BOR"),

        //Share
        SS_RES_CHANGE("tss_res_change"),
        MEETING_PANEL_PROTOCOL("mpp"),
        WEBINAR_PANEL_PROTOCOL("wpp"),
        SHARE_STATUS("share_status"),
        SHARE_MATERIAL_MEETING("zmshare_material"),
        SHARE_MATERIAL_WEBINAR("share_material");


        companion object {
            /**
             * Keyed by each entry's key string rather than by its enum name.
             */
            private val map = mutableMapOf<String, Method>()

            /**
             * Runs once, when the companion is first touched, and visits entries in declaration
             * order, so if two entries shared a key the later one would stay in the map.
             */
            init {
                for (m in entries) {
                    map[m.key] = m
                }
            }

            /**
             * Plain map lookup; a null key finds nothing because no null key is ever stored, so it
             * yields null just like an unknown string.
             */
            fun fromKey(key: String?): Method? {
                return map[key]
            }
        }
    }

    /**
     * Some keys hold spaces or capitals, such as "logged in" or "Success", and lookup needs the
     * exact spelling, so "success" resolves to null.
     */
    enum class Message(val key: String) {

        ZCON_PING("zcon_ping"),
        ZCON_PONG("zcon_pong"),
        LOGGED_IN("logged in"),
        SS_CONNECT("ss_connect"),
        LOGGED_IN_FAILED("logged in failed"),
        LOGGEDIN_STATUS("loggedin status"),
        SS_INVITE_REJECTED("ss_invite_rejected"),
        SUCCESS("Success"),
        FAILURE("Failure");

        companion object {
            private val map = mutableMapOf<String, Message>()

            init {
                for (m in entries) {
                    map[m.key] = m
                }
            }

            fun fromKey(key: String?): Message? {
                return map[key]
            }
        }
    }

    /**
     * Keys mix lowercase and uppercase, and "RECORDING" here does not match Reason's lowercase
     * "recording".
     */
    enum class Protocol(val key: String) {

        EVENT_LIST("event_list"),
        SUBSCRIBERDETAILS("subscriberdetails"),
        SS_STATUS("SS_STATUS"),
        EDIT_MEETING("EDIT_MEETING"),
        RECORDING("RECORDING"),
        WHITEBOARD("whiteboard");

        companion object {
            private val map = mutableMapOf<String, Protocol>()

            init {
                for (m in entries) {
                    map[m.key] = m
                }
            }

            fun fromKey(key: String?): Protocol? {
                return map[key]
            }
        }
    }

    /**
     * CALL_CLOSED is found by the key "CLOSED_SUCCESSFULLY", not by its own name.
     */
    enum class Reason(val key: String) {

        BEFORE_LOGIN_PIPE_CHECK("BEFORE_LOGIN_PIPE_CHECK"),
        AFTER_LOGIN_PIPE_CHECK("AFTER_LOGIN_PIPE_CHECK"),
        CALL_CREATED("CALL_CREATED"),
        CALL_CLOSED("CLOSED_SUCCESSFULLY"),
        SHOW_HOUSE_FULL("SHOW_HOUSE_FULL"),
        RECORDING("recording");

        companion object {
            private val map = mutableMapOf<String, Reason>()

            init {
                for (m in entries) {
                    map[m.key] = m
                }
            }

            fun fromKey(key: String?): Reason? {
                return map[key]
            }
        }
    }

    enum class ErrorCode2(val code: String) {
        LIMIT_REACHED("1213"),
        SERVER_DOWN("1214"),
        INVALID_RESPONSE_FROM_WEBAPP("1215"),
        MS_CONFIG_ERROR("1217"),
        UNKNOWN_ERROR("");

        companion object {
            /**
             * Never returns null: a null or unmatched code falls to UNKNOWN_ERROR, so "1216"
             * resolves to UNKNOWN_ERROR while "1214" resolves to SERVER_DOWN.
             */
            fun fromCode(code: String?) =
                when (code) {
                    LIMIT_REACHED.code -> LIMIT_REACHED
                    SERVER_DOWN.code -> SERVER_DOWN
                    INVALID_RESPONSE_FROM_WEBAPP.code -> INVALID_RESPONSE_FROM_WEBAPP
                    MS_CONFIG_ERROR.code -> MS_CONFIG_ERROR
                    else -> UNKNOWN_ERROR
                }
        }
    }

    enum class RecordingState(val key: String) {
        INITIALIZING("initializing"),
        START("start"),
        PAUSE("pause"),
        RESUME("resume"),
        STOP("stop");

        /**
         * isRecordingOnGoing is false only for STOP, while isRecordingStarted also excludes
         * INITIALIZING, the state before recording has really begun.
         */
        fun isRecordingOnGoing(): Boolean = this == INITIALIZING || this == START || this == PAUSE || this == RESUME
        fun isRecordingStarted(): Boolean = this == START || this == PAUSE || this == RESUME

        companion object {
            /**
             * Lowercases first, so "PAUSE" and "Pause" both give PAUSE. INITIALIZING has no
             * branch, so "initializing" returns null.
             */
            fun fromKey(key: String?): RecordingState? =
                when (key?.lowercase()) {
                    START.key, "start" -> START

                    PAUSE.key, "pause" -> PAUSE

                    RESUME.key, "resume" -> RESUME

                    STOP.key, "stop" -> STOP

                    else -> null
                }

            /**
             * Takes both the present key and the past form after lowercasing, so "Stopped" and
             * "stop" both give STOP. RESUME is matched only by "resume".
             */
            fun fromPastTense(key: String?): RecordingState? =
                when (key?.lowercase()) {
                    START.key, "started" -> START

                    PAUSE.key, "paused" -> PAUSE

                    RESUME.key, "resume" -> RESUME

                    STOP.key, "stopped" -> STOP

                    else -> null
                }
        }
    }

    /**
     * Pairs a numeric feature id with an action label, LOCK sending "100" and UNLOCK sending
     * "200".
     */
    enum class LockAction(val featureId: String, val action: String) {
        LOCK("100", "LOCK"),
        UNLOCK("200", "UNLOCK");

        companion object {
            /**
             * Picks LOCK for true and UNLOCK for false.
             */
            fun fromFlag(isLock: Boolean) = if (isLock) LOCK else UNLOCK
        }
    }

    enum class Layout(val key: String) {
        SPOT_LIGHT("SPOT_LIGHT"),
        TILED("TILED"),
        SIDE_BAR("SIDE_BAR");

        companion object {
            private val map = mutableMapOf<String, Layout>()

            init {
                for (m in entries) {
                    map[m.key] = m
                }
            }

            fun fromKey(key: String?): Layout? {
                // The safe call skips the map when key is null. Matching is case-sensitive, so
                // "tiled" gives null and "TILED" gives TILED.
                return key?.let { map[it] }
            }
        }

        fun isSideBar() = this == SIDE_BAR
    }

    enum class Mode(val key: String) {
        SUBSCRIBE("subscribe"),
        UNSUBSCRIBE("unsubscribe");

        companion object {
            private val map = mutableMapOf<String, Mode>()

            init {
                for (m in entries) {
                    map[m.key] = m
                }
            }

            fun fromKey(key: String?): Mode? {
                // Accepts only the lowercase keys "subscribe" and "unsubscribe". Any other string
                // or null yields null.
                return key?.let { map[it] }
            }
        }
    }

    enum class Result(val key: String) {
        CODE("code");

        companion object {
            private val map = mutableMapOf<String, SdpUpdateReason>()

            init {
                for (m in SdpUpdateReason.entries) {
                    map[m.key] = m
                }
            }

            fun fromKey(key: String?): SdpUpdateReason? {
                return key?.let { map[it] }
            }
        }
    }

    /**
     * Reasons carried with an SDP update; each key equals its enum name, so lookup by name and by
     * key agree.
     */
    enum class SdpUpdateReason(val key: String) {
        PARTICIPANT_ADDED("PARTICIPANT_ADDED"),
        VIDEO_UNMUTED("VIDEO_UNMUTED"),
        VIDEO_MUTED("VIDEO_MUTED"),
        PARTICIPANT_REMOVED("PARTICIPANT_REMOVED"),
        PARTICIPANT_ADDED_SUB("PARTICIPANT_ADDED_SUB"),
        PARTICIPANT_REMOVED_SUB("PARTICIPANT_REMOVED_SUB"),
        AVF_ADDED("AVF_ADDED"),
        VIDEO_MUTED_BW_OPT("VIDEO_MUTED_BW_OPT"),
        VIDEO_UNMUTED_BW_OPT("VIDEO_UNMUTED_BW_OPT"),
        VIDEO_DISCONNECT("VIDEO_DISCONNECT"),
        MVF_MUTE_ALL("MVF_MUTE_ALL"),
        CURRENT_LIST("CURRENT_LIST");

        companion object {
            private val map = mutableMapOf<String, SdpUpdateReason>()

            init {
                for (m in entries) {
                    map[m.key] = m
                }
            }

            fun fromKey(key: String?): SdpUpdateReason? {
                return key?.let { map[it] }
            }
        }
    }

    /**
     * Has no lookup helper; callers read action to get the string to send.
     */
    enum class ResponseAction(val action: String) {
        ACCEPT("ACCEPT"),
        REJECT("REJECT")
    }

    enum class PlaybackEvent {
        START, PAUSE, RESUME, STOP, UPDATE;

        /**
         * True only for STOP, which is the entry fromEventName returns for "end".
         */
        fun isStopped(): Boolean {
            return this == STOP
        }

        companion object {
            /**
             * @param event event name: "start" | "end" | "position_update" | "pause" | "resume" | "pagination"
             * @return PlaybackEvent or null if unknown
             */
            fun fromEventName(event: String?): PlaybackEvent? {
                // Compares without changing case, so "Start" gives null. Two different event
                // names, "position_update" and "pagination", both collapse to UPDATE.
                return when (event) {
                    "start" -> START
                    "end" -> STOP
                    "position_update" -> UPDATE
                    "pause" -> PAUSE
                    "resume" -> RESUME
                    "pagination" -> UPDATE
                    else -> null
                }
            }
        }
    }

    /**
     * The wire numbers do not follow declaration order: WHITEBOARD is the fourth entry but is
     * encoded as 4, not 3. Use fromValue rather than ordinal to decode.
     */
    enum class ShareType {
        PDF,
        VIDEO,
        PPT,
        WHITEBOARD;

        companion object {
            fun fromValue(integer: Int?): ShareType? {
                // 3 and null both give null, as does any number outside 0, 1, 2 and 4.
                return when (integer) {
                    0 -> PDF
                    1 -> VIDEO
                    2 -> PPT
                    4 -> WHITEBOARD
                    else -> null
                }
            }
        }
    }

    /**
     * Has no key or lookup; its entries are used only by their enum identity.
     */
    enum class MediaSource2 {
        AUDIO, VIDEO, HAND_RISE, SCREEN_SHARE
    }
}
