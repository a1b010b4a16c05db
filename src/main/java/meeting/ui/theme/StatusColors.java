/*
 * Holds the accent and status colors used to flag states, as static final packed Compose color
 * longs built once at class load. A shared INSTANCE exposes them through instance getters that
 * only return the static fields, so any instance gives the same values.
 */
package meeting.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StatusColors {
    public static final int $stable = 0;

    /**
     * Created with the int constructor, which stores nothing, so it matches a no-argument
     * instance.
     */
    @NotNull
    public static final StatusColors INSTANCE = new StatusColors(0);
    /**
     * Arguments without an L suffix are ints and go to ColorKt.Color(Int); the rest go to
     * ColorKt.Color(Long).
     */
    public static final long accent = ColorKt.Color(1716732734);
    public static final long accentDark = ColorKt.Color(437946339);
    /**
     * Built from the same argument as MeetingColors.borderLight, so the two compare equal.
     */
    public static final long info = ColorKt.Color(4279928803L);
    public static final long infoLight = ColorKt.Color(1547451459);
    /**
     * Not the same value as MeetingColors.warning, so callers must pick the class deliberately.
     */
    public static final long warning = ColorKt.Color(976537433);
    public static final long success = ColorKt.Color(4281648985L);
    public static final long errorMuted = ColorKt.Color(989828352);
    public static final long error = ColorKt.Color(4294939904L);
    public static final long highlight = ColorKt.Color(989805360);
    public static final long highlightBright = ColorKt.Color(4294916912L);

    public StatusColors() {
    }

    public final long getAccentDark() {
        return accentDark;
    }

    public final long getAccent() {
        return accent;
    }

    public final long getSuccess() {
        return success;
    }

    public final long getWarning() {
        return warning;
    }

    public final long getError() {
        return error;
    }

    public final long getErrorMuted() {
        return errorMuted;
    }

    public final long getHighlightBright() {
        return highlightBright;
    }

    public final long getHighlight() {
        return highlight;
    }

    public final long getInfo() {
        return info;
    }

    public final long getInfoLight() {
        return infoLight;
    }

    public StatusColors(int i) {
    }
}
