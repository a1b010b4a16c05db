package meeting.request

/**
 * State of a meeting entity (session, recording, organization or member) as the meeting service
 * reports it; the models only carry it along. ACTIVE: a member the organisation's member search
 * lists (it asks for confirmed members only). No file names another state or compares them.
 */
enum class EntityState {
    ACTIVE
}
