/*
 * Holds one ScreenShareConstraints value that callers can replace in place.
 */
package app.media.webrtc

class ConstraintsHolder(
    var constraints: ScreenShareConstraints
)
