/*
 * Returns true only when audio has not started, either connection flag is false, and the video
 * channel is connected or reconnecting.
 */
package app.meeting4

class NeedToRestrictVideoFunction(private val receiver: MediaController) : () -> Boolean {
  override operator fun invoke(): Boolean {
    return (!receiver.onAudioStarted.invoke()) && (!receiver.connectionState.first || !receiver.connectionState.second) && ((receiver.videoChannel?.isConnected() == true) || receiver.videoChannel?.isReconnecting == true)
  }
}
