package app.media.webrtc

/**
 * Holds the camera constraints in a mutable property, so holders can swap them after construction.
 */
class ConnectionConfig(
    var constraints: VideoTrackConstraints
)
