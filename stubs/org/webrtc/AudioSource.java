/*
 * Stand-in for the native WebRTC engine, which cannot load on the JVM: the microphone's source; it
 * records nothing.
 */
package org.webrtc;

public class AudioSource extends MediaSource {
    AudioSource() {}
}
