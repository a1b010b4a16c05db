package app.media.webrtc

class SystemAudioConstraintsHolder {

    var constraints = MediaStreamConstraints(null, null, null, null)

    fun setSystemAudioTrack(trackId: String) {
        val block = ::noopSystemAudio
        // An existing system audio entry is kept; otherwise one is created for the track
        val systemAudio = constraints.systemAudio ?: SystemAudioOptions(trackId)
        // The block does nothing; the created CameraSource is discarded.
        block(CameraSource())
        constraints = constraints.copy(systemAudio = systemAudio)
    }

    companion object {
        // The set-up block (SdpParseFunction runs it as a one-argument function): it does nothing.
        @JvmStatic
        fun noopSystemAudio(source: CameraSource) {}
    }
}
