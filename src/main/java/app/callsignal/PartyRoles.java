/*
 * Holds the two lowercase party role strings as shared constants.
 */
package app.callsignal;

public class PartyRoles {
    public static final String CALLER = "caller";
    public static final String RECEIVER = "receiver";
}
