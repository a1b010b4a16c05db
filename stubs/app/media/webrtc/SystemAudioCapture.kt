/*
 * Plain stand-in: recording a screen share's system audio (playback capture through a MediaProjection) is a
 * device that cannot run here, and the served WebRTC library's audio device module has no such member. This
 * takes the projection and records nothing; ScreenShareManager's stand-in holds no projection, so no call comes.
 */
package app.media.webrtc

import android.media.projection.MediaProjection
import org.webrtc.audio.AudioDeviceModule

@Suppress("UNUSED_PARAMETER")
internal fun AudioDeviceModule.setMediaProjection(projection: MediaProjection) {}
