package app.meeting.model

/**
 * The webinar screen's control state (WebinarJoinViewModel.state): whether the attendee's mic and the speaker are on.
 * Immutable: the view model replaces it with a copy so Compose sees a new value. Both start off (the guess noted in
 * include.txt: no file gives the first values; the screen sets them from the session).
 */
data class ChatUiState(
    val isMicEnabled: Boolean = false,
    val isSpeakerEnabled: Boolean = false,
)
