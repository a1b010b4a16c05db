/*
 * Holds the two actions offered when no audio source is available.
 */
package app.meeting3

data class NoAudioSourceNotifierData(
    val switchToInternetAudio: () -> Unit,
    val ignore: () -> Unit,
)
