/*
 * Names three layout modes, SPOT_LIGHT, TILED and SIDE_BAR, as strings equal to their constant
 * names, with a shared INSTANCE and a zero VERSION.
 */
package app.meeting.schedule;

import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class LayoutModes {
    // Layout mode identifiers
    @NotNull
    public static final String SPOT_LIGHT = "SPOT_LIGHT";
    
    @NotNull
    public static final String TILED = "TILED";
    
    @NotNull
    public static final String SIDE_BAR = "SIDE_BAR";
    public static final int VERSION = 0;
    @NotNull
    public static final LayoutModes INSTANCE = new LayoutModes(0);

    public LayoutModes() {}

    /**
     * The int argument is ignored.
     */
    public LayoutModes(int i) {}
}
