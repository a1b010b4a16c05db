/*
 * Holds the two lowercase transport strings as shared constants.
 */
package app.callsignal;

public class Transport {
    public static final String SOCKET = "socket";
    public static final String PUSH = "push";
}
