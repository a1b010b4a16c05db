/*
 * Builds two int tables once, at class load, both indexed by enum ordinal. ICE states map to 1
 * through 5 and peer connection states to 1 through 4; every other state maps to 0.
 */
package app.meeting4;

import app.media.webrtc.IceConnectionState;
import app.media.webrtc.ConnectionState;

// Ordinal lookup tables used by switches over connection states.
public abstract class ConnectionStateMapping {
    public static final int[] iceConnectionStateSwitchMap;
    public static final int[] peerConnectionStateSwitchMap;

    static {
        // Sized from values(), so every ordinal is a valid index; an entry not set below stays 0.
        int[] iceTable = new int[IceConnectionState.values().length];
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError and leaves only its own entry at 0.
        try {
            iceTable[IceConnectionState.Connected.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iceTable[IceConnectionState.Failed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iceTable[IceConnectionState.Disconnected.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iceTable[IceConnectionState.Checking.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iceTable[IceConnectionState.Closed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        iceConnectionStateSwitchMap = iceTable;
        // Example: ConnectionState.Closed reads 4 here, while IceConnectionState.Closed reads 5 in
        // the ICE table, so the two tables cannot be swapped for each other.
        int[] peerTable = new int[ConnectionState.values().length];
        try {
            peerTable[ConnectionState.Connected.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            peerTable[ConnectionState.Failed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            peerTable[ConnectionState.Disconnected.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            peerTable[ConnectionState.Closed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        peerConnectionStateSwitchMap = peerTable;
    }
}
