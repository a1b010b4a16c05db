/*
 * Declares an empty class with no members, parameters or behavior.
 */
package app.media.webrtc

class FieldTrialsConfig
