/*
 * Stand-in for the native WebRTC engine, which cannot load on the JVM (jingle_peerconnection_so; every
 * native member of the served factory throws UnsatisfiedLinkError here). It keeps the factory's rules
 * (initialize first, nothing after dispose) and hands out Java tracks over the sources it made, each
 * keeping its id, kind and enabled flag. It produces no media; its peer connections are the Java
 * stand-in's (JavaPeerConnection).
 */
package org.webrtc;

import android.content.Context;
import java.util.ArrayList;
import org.webrtc.audio.AudioDeviceModule;

public class PeerConnectionFactory {
    private static volatile boolean initialized;

    private long nextStream = 1;
    private boolean disposed;

    public static class InitializationOptions {
        final Context applicationContext;

        private InitializationOptions(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        public static class Builder {
            private final Context applicationContext;

            Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(applicationContext);
            }
        }
    }

    /** The audio device and the codec factories are the native engine's to use: the stand-in takes them and uses none. */
    public static class Builder {
        private Builder() {}

        public Builder setAudioDeviceModule(AudioDeviceModule audioDeviceModule) {
            return this;
        }

        public Builder setVideoEncoderFactory(VideoEncoderFactory videoEncoderFactory) {
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory videoDecoderFactory) {
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            checkInitializeHasBeenCalled();
            return new PeerConnectionFactory();
        }
    }

    private PeerConnectionFactory() {}

    public static Builder builder() {
        return new Builder();
    }

    public static void initialize(InitializationOptions options) {
        ContextUtils.initialize(options.applicationContext);
        initialized = true;
    }

    private static void checkInitializeHasBeenCalled() {
        if (!initialized) {
            throw new IllegalStateException(
                "PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
        }
    }

    /** The stand-in's connection reaches no server: its configuration's ICE servers and policy say what it gathers. */
    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
        checkPeerConnectionFactoryExists();
        return new JavaPeerConnection(rtcConfig, observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        checkPeerConnectionFactoryExists();
        return new MediaStream(label, nextStream++);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        checkPeerConnectionFactoryExists();
        return new VideoSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        checkPeerConnectionFactoryExists();
        return new VideoTrack(id);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        checkPeerConnectionFactoryExists();
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        checkPeerConnectionFactoryExists();
        return new AudioTrack(id);
    }

    /** The codecs are the native engine's: the stand-in offers none. */
    public RtpCapabilities getRtpSenderCapabilities(MediaStreamTrack.MediaType mediaType) {
        checkPeerConnectionFactoryExists();
        return new RtpCapabilities(new ArrayList<>(), new ArrayList<>());
    }

    public void dispose() {
        checkPeerConnectionFactoryExists();
        disposed = true;
    }

    private void checkPeerConnectionFactoryExists() {
        if (disposed) {
            throw new IllegalStateException("PeerConnectionFactory has been disposed.");
        }
    }
}
