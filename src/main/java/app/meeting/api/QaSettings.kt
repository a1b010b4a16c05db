package app.meeting.api

/**
 * Anonymous Q&A is off unless enabled explicitly.
 */
internal data class QaSettings(
    val isAnonymousQaEnabled: Boolean = false,
)
