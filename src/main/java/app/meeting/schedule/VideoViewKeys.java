/*
 * Holds short lowercase keys for the screen share, active speaker and self video views, each
 * ending in _v, with a shared INSTANCE and a zero VERSION.
 */
package app.meeting.schedule;

import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class VideoViewKeys {
    @NotNull
    public static final String SCREEN_SHARE_VIEW = "screen_share_v";
    
    @NotNull
    public static final String ACTIVE_SPEAKER_VIEW = "active_speaker_v";
    
    @NotNull
    public static final String SELF_VIEW = "self_v";
    public static final int VERSION = 0;
    @NotNull
    public static final VideoViewKeys INSTANCE = new VideoViewKeys(0);

    public VideoViewKeys() {}

    public VideoViewKeys(int i) {}
}
