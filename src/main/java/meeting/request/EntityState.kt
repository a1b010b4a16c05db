package meeting.request

/**
 * State of a meeting entity (session, recording, organization or member) as the meeting service
 * reports it; the models only carry it along.
 */
enum class EntityState
