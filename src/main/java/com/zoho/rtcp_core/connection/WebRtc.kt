package com.zoho.rtcp_core.connection

import app.media.webrtc.AppContextManager
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.PeerConnectionFactory
import org.webrtc.audio.AudioDeviceModule
import org.webrtc.audio.JavaAudioDeviceModule

/**
 * The process-wide WebRTC engine: one EGL context shared by capture and rendering, the audio
 * device module and the peer connection factory, all built on first use from the context
 * AppContextManager holds.
 */
object WebRtc {

    val rootEglBase: EglBase by lazy { EglBase.create() }

    /** Null until the factory is built, and again after dispose. */
    var audioDeviceModule: AudioDeviceModule? = null
        private set

    private var factory: PeerConnectionFactory? = null

    val peerConnectionFactory: PeerConnectionFactory
        @Synchronized get() = factory ?: createFactory().also { factory = it }

    private fun createFactory(): PeerConnectionFactory {
        val context = AppContextManager.getApplicationContext()
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions()
        )
        val adm = JavaAudioDeviceModule.builder(context).createAudioDeviceModule()
        audioDeviceModule = adm
        return PeerConnectionFactory.builder()
            .setAudioDeviceModule(adm)
            .setVideoEncoderFactory(DefaultVideoEncoderFactory(rootEglBase.eglBaseContext, true, true))
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(rootEglBase.eglBaseContext))
            .createPeerConnectionFactory()
    }

    /** Releases the factory and the audio device module; the next use builds them again. */
    @Synchronized
    fun dispose() {
        factory?.dispose()
        factory = null
        audioDeviceModule?.release()
        audioDeviceModule = null
    }
}
