/*
 * Stand-in for the native WebRTC engine, which cannot load on the JVM: the microphone's source, made
 * with the constraints the app asked for; it records nothing.
 */
package org.webrtc;

public class AudioSource extends MediaSource {
    final MediaConstraints constraints;

    AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }
}
