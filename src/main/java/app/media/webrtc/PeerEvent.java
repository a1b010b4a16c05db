/*
 * Empty marker interface with no members; it only groups the types that implement it.
 */
package app.media.webrtc;

public interface PeerEvent {}
