/*
 * String constants naming call and message kinds, from audio and video to chat, team and
 * organization, plus init and reinit values, so code comparing these kinds shares one spelling.
 */
package app.chat;

public class CallMessageTypes {
    public static final String ASSEMBLY_TYPE = "assembly";
    public static final String HANDSHAKE_TYPE = "handshake";
    public static final String VIDEO_TYPE = "video";
    public static final String AUDIO_TYPE = "audio";
    public static final String AUDIO_VIDEO_TYPE="audiovideo";
    public static final String CHAT_TYPE = "chat";
    public static final String TEAM_TYPE = "team";
    public static final String ORGANIZATION_TYPE = "organization";
    public static final String INIT_TYPE="init";
    public static final String REINIT_TYPE="reinit";
}
