/*
 * Holds one AudioConstraints value in a var so it can be replaced.
 */
package app.media.webrtc

class ConstraintsHolder2(
    var constraints: AudioConstraints
)
