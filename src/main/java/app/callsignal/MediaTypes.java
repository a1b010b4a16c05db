/*
 * Holds the two lowercase media type strings as shared constants.
 */
package app.callsignal;

public class MediaTypes {
    public static final String VIDEO = "video";
    public static final String AUDIO = "audio";
}
