package app.collab.delta

/**
 * Where an applied delta came from: this client's own edit, or a collaborator's delta fetched
 * from the server.
 */
enum class DeltaSource {
    OWN_DELTA,
    COLLAB_DELTA,
}
