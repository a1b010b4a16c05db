/*
 * Collects string identifiers for meeting features and settings, such as bandwidth use, entry and
 * exit notices and sounds, attendee unmute and screen share permissions, live captions, incoming
 * video and recording restriction. Each constant's value is the same text as its name, so the
 * field name and the string stay interchangeable. The class holds no state: INSTANCE is one shared
 * object and VERSION is a fixed zero.
 */
package app.meeting.schedule;

import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class FeatureFlags {
    // Feature flag identifiers
    @NotNull
    public static final String REMB_ENABLED = "REMB_ENABLED";
    
    @NotNull
    public static final String CONSERVE_BANDWIDTH = "CONSERVE_BANDWIDTH";
    
    @NotNull
    public static final String ATTENDEE_ENTRY_EXIT_NOTIFICATION = "ATTENDEE_ENTRY_EXIT_NOTIFICATION";
    
    @NotNull
    public static final String ENTRY_EXIT_SOUND = "ENTRY_EXIT_SOUND";
    
    @NotNull
    public static final String CHAT_SOUND = "CHAT_SOUND";
    
    @NotNull
    public static final String ALLOW_ATTENDEES_TO_UNMUTE = "ALLOW_ATTENDEES_TO_UNMUTE";
    
    @NotNull
    public static final String ALLOW_ATTENDEES_TO_SS = "ALLOW_ATTENDEES_TO_SS";
    
    @NotNull
    public static final String IS_HIGH_PASS_FILTER_ENABLED = "IS_HIGH_PASS_FILTER_ENABLED";
    
    /**
     * This is a separate string from ALLOW_ATTENDEES_TO_SS, so the plain and with-request screen
     * share settings are stored under two different keys.
     */
    @NotNull
    public static final String ALLOW_ATTENDEES_TO_SS_WITH_REQUEST = "ALLOW_ATTENDEES_TO_SS_WITH_REQUEST";
    
    @NotNull
    public static final String LIVE_CAPTION_SELF = "LIVE_CAPTION_SELF";
    
    @NotNull
    public static final String LIVE_CAPTION_SESSION = "LIVE_CAPTION_SESSION";
    
    /**
     * This key is distinct from LIVE_CAPTION_SELF and LIVE_CAPTION_SESSION, so the three caption
     * values never overwrite one another under a shared key.
     */
    @NotNull
    public static final String IS_LIVE_CAPTION_CONNECTED_TO_SERVER = "IS_LIVE_CAPTION_CONNECTED_TO_SERVER";
    
    @NotNull
    public static final String ALLOW_INCOMING_VIDEOS = "ALLOW_INCOMING_VIDEOS";
    
    @NotNull
    public static final String RECORDING_RESTRICTION_ON = "RECORDING_RESTRICTION_ON";
    
    @NotNull
    public static final String LIVE_TRANSCRIPTION = "LIVE_TRANSCRIPTION";
    public static final int VERSION = 0;
    @NotNull
    public static final FeatureFlags INSTANCE = new FeatureFlags(0);

    public FeatureFlags() {}

    /**
     * The int argument is unused; INSTANCE is built through this constructor.
     */
    public FeatureFlags(int i) {}
}
