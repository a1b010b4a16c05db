/*
 * Settings that switch anonymous questions on, off by default.
 */
package app.meeting.api

data class QaSettings(
    val isAnonymousQaEnabled: Boolean = false,
)
