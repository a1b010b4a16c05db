/*
 * Holds a login's feature flags, all false by default, plus an audio/video preference built from
 * three fixed booleans.
 */
package session.signaling

data class LoginFeatureInfo(
	var isStereo: Boolean = false,
	var splitAV: Boolean = false,
	var disableQA: Boolean = false,
	var isShowAttendee: Boolean = false,
	var hls_mode: Boolean = false,
	var startBroadcastEnabled: Boolean = false,
	var preference: AudioVideoPreference = AudioVideoPreference(true, true, false)
)
