package app.meeting4

// The models MeetingsClientImpl's state getters of another version hand out (getParticipantStateFlow, getChatMessageFlow/
// clearSharedContent, getMeetingProfile, getVideoStateFlow). No file reads a field of them or makes one: each is held
// in MeetingsInMemoryDataSource as null until a writer sets it.

/** The local participant's state in the session. */
class ParticipantState2

/** The content shared in the meeting. */
class SharedContentModel

/** The meeting's profile. */
class MeetingProfile

/** The session's events; Video: the local video's. */
class SessionEvents {
    class Video
}
