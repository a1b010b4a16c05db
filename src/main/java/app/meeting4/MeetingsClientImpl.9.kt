package app.meeting4

import app.context.MeetingClient
import app.meeting3.ShareContentType
import app.meeting3.VideoCaptureSpec
import app.net.Dimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.flatten
import rtcp.meetings.result.toResult

// Delegates the meeting client's calls to the underlying controller, wrapping each outcome in a result.
class MeetingsClientImpl internal constructor() : MeetingClient() {

    /**
     * Exposed as a plain JVM field with no accessor; it stays null until assigned, and every
     * method below checks it before use.
     */
    @JvmField
    var client: MeetingController? = null


    override fun getDisplayName(): MeetingsClientResult<StateFlow<String?>?> {
        return runCatching {
            // The exception is caught by the surrounding runCatching, so a call made before init
            // returns a failure result instead of throwing to the caller.
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            // A new SessionAccountStore wraps the controller on every call; the returned flow is
            // whatever observePrimary gives back for this instance.
            SessionAccountStore(instance).observePrimary()

        }.toResult().flatten()
    }


    override fun getParticipantRoles(): MeetingsClientResult<StateFlow<ParticipantRoles?>?> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )

            // A new provider is built around the controller on each call, and its fetchToken
            // result becomes this method's value.
            ConferenceTokenProvider(instance).fetchToken()

        }.toResult().flatten()
    }


    override fun getSpeakerListFlow(): MeetingsClientResult<Flow<List<MeetingVideo>>> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )

            // The loader is created per call, so each call asks the controller afresh instead of
            // reusing an earlier flow.
            MeetingsLoader(instance).loadMeetings()

        }.toResult().flatten()
    }


    override fun getRoomStateFlow(): MeetingsClientResult<StateFlow<RoomState?>?> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )

            instance.observeScreenShare()

        }.toResult().flatten()
    }

    override suspend fun assignRole(
        recipientId: String,
        contentType: ShareContentType,
    ): MeetingsClientResult<Unit> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )

            // Both arguments are forwarded unchanged; any controller exception comes back as a
            // failure result.
            instance.allow(recipientId,contentType)

        }.toResult().flatten()
    }


    override suspend fun replaceScreenShare(spec: VideoCaptureSpec): MeetingsClientResult<Unit> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )

            // The spec's fps is passed through as frameRate, with width and height copied
            // unchanged; a 1280x720 spec at 30 fps gives Dimensions(1280, 720, 30).
            instance.applyVideoCaptureSpec(
                Dimensions(
                    width = spec.width,
                    height = spec.height,
                    frameRate = spec.fps
                )
            )

        }.toResult().flatten()
    }



    override fun getCurrentLayout(): MeetingsClientResult<StateFlow<String?>?> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            instance.fetchSessionInfo()

        }.toResult().flatten()
    }


    override suspend fun lockParticipant(userId: String): MeetingsClientResult<Unit> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            // Exceptions from the controller become a failure result and are not rethrown.
            instance.lockParticipant(userId)

        }.toResult().flatten()
    }


    override suspend fun unlockParticipant(userId: String): MeetingsClientResult<Unit> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            // Exceptions from the controller become a failure result and are not rethrown.
            instance.unlockParticipant(userId)

        }.toResult().flatten()
    }

    override fun getMeetingToken(): MeetingsClientResult<StateFlow<MeetingCredential?>?> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            instance.observeConferenceToken()

        }.toResult().flatten()
    }


    override suspend fun endAllBreakouts(): MeetingsClientResult<Unit> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            instance.endAllBreakouts()

        }.toResult().flatten()
    }

    override suspend fun restrictAudio(): MeetingsClientResult<Unit> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            // Only a participant whose role permits it may change the audio restriction.
            val localRole = instance.state.localRole
            // A null local role takes the failure branch, the same as a role that is present but
            // lacks the permission.
            if (localRole != null && localRole.canRestrictAudio()) {
                // The controller call runs on the IO dispatcher, so the suspending caller's thread
                // is not blocked while the restriction is applied.
                withContext(Dispatchers.IO) {
                    instance.setAudioRestricted(true)
                }
            } else {
                // The failure is returned as a value, not thrown; flatten then unwraps it, so the
                // caller sees this message as an ordinary failure result.
                MeetingsClientResult.failure(
                    MeetingsClientException("You are not allowed to restrict/un-restrict enable audio.")
                )
            }

        }.toResult().flatten()
    }

    override fun getNotificationCount(): MeetingsClientResult<Flow<Map<String, List<String>>>> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            instance.fetchMeetings()

        }.toResult().flatten()
    }

    override suspend fun clearChatHistory(): MeetingsClientResult<Unit> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            instance.clearChatHistory()

        }.toResult().flatten()
    }


    override suspend fun resetSettings(): MeetingsClientResult<Unit> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            instance.resetSettings()

        }.toResult().flatten()
    }

    override suspend fun reloadMeetings(): MeetingsClientResult<Unit> {
        // The explicit type argument lets the non-local return below and the exception path agree
        // on MeetingsClientResult<Unit>.
        return runCatching<MeetingsClientResult<Unit>> {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            // A successful reload hands back the controller's result as it is.
            return withContext(Dispatchers.IO) {
                instance.reloadMeetings()
            }

        }.toResult().flatten()
    }

    override fun getSettingsMap(): MeetingsClientResult<StateFlow<Map<String, Any?>?>?> {
        return runCatching {
            val instance = client ?: throw MeetingsClientException(
                "RTCPMeetingsClient has not been initialized! Please invoke init before invoking this API."
            )
            // The inner runCatching turns a throwing read of appRestriction into a failure result,
            // and the outer flatten collapses the two result layers into one.
            runCatching { instance.state.appRestriction }.toResult()

        }.toResult().flatten()
    }

}
