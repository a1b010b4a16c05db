/*
 * Defines the meeting screen's color palette as static final packed Compose color longs, built
 * once when the class loads. Callers reach them either through the public static fields or through
 * instance getters on the shared INSTANCE, for example MeetingColors.INSTANCE.getPrimary(). The
 * getters only return the static fields, so the instance holds no state and any instance returns
 * the same values. avatarBackground and highlight have no getter and are read through their
 * fields.
 */
package meeting.ui.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class MeetingColors {
    public static final int $stable = 0;

    @NotNull
    public static final MeetingColors INSTANCE = new MeetingColors(0);
    /**
     * Arguments ending in L are longs and resolve to ColorKt.Color(Long); those without the
     * suffix, such as transparent and overlayDark, are ints and resolve to ColorKt.Color(Int).
     * Both overloads return a packed color long, so every field has the same type.
     */
    public static final long black = ColorKt.Color(4278190080L);
    public static final long surfaceDark = ColorKt.Color(4280032286L);
    public static final long surfaceVariant = ColorKt.Color(4280558630L);
    public static final long onSurface = ColorKt.Color(4281084974L);
    public static final long primary = ColorKt.Color(4280690214L);
    public static final long primaryContainer = ColorKt.Color(4281545523L);
    public static final long secondary = ColorKt.Color(4287401100L);
    public static final long secondaryContainer = ColorKt.Color(4291348680L);
    public static final long tertiary = ColorKt.Color(4290195754L);
    /**
     * error and border are built from the same argument, so they compare equal; editing one does
     * not change the other.
     */
    public static final long error = ColorKt.Color(4281874490L);
    public static final long errorContainer = ColorKt.Color(2790544472L);
    public static final long outline = ColorKt.Color(1095654806520L);
    public static final long scrim = ColorKt.Color(3206386680L);
    public static final long warning = ColorKt.Color(3219383014L);
    /**
     * white, onSecondary and textPrimary share one argument and so hold equal values; give one a
     * new argument to change it alone.
     */
    public static final long white = ColorKt.Color(4294967295L);
    public static final long background = ColorKt.Color(1097799035893L);
    public static final long onBackground = ColorKt.Color(1096523967477L);
    public static final long inverseSurface = ColorKt.Color(1096003873781L);
    public static final long onPrimary = ColorKt.Color(4281521995L);
    public static final long success = ColorKt.Color(4294919482L);
    public static final long onSecondary = ColorKt.Color(4294967295L);
    public static final long transparent = ColorKt.Color(1844180469);
    public static final long hover = ColorKt.Color(4281084972L);
    public static final long textPrimary = ColorKt.Color(4294967295L);
    public static final long border = ColorKt.Color(4281874490L);
    public static final long borderLight = ColorKt.Color(4279928803L);
    public static final long overlayDark = ColorKt.Color(1711276032);
    public static final long overlayLight = ColorKt.Color(2133601326);
    public static final long onSurfaceMuted = ColorKt.Color(4278216417L);
    public static final long divider = ColorKt.Color(4280823348L);
    /** Behind a participant's initials while the photo loads. */
    public static final long avatarBackground = ColorKt.Color(4282008911L);
    /** The ring that pulses around a speaking participant's photo. */
    public static final long highlight = ColorKt.Color(4281303282L);

    /**
     * Neither constructor sets any field, since all colors are static and fixed when the class
     * loads.
     */
    public MeetingColors() {
    }

    /**
     * Each getter returns the static field of the same name, so calls through INSTANCE or any
     * other instance give identical results.
     */
    public final long getOnSurface() {
        return onSurface;
    }

    public final long getOverlayDark() {
        return overlayDark;
    }

    public final long getOverlayLight() {
        return overlayLight;
    }

    public final long getDivider() {
        return divider;
    }

    public final long getOutline() {
        return outline;
    }

    public final long getBorderLight() {
        return borderLight;
    }

    public final long getPrimary() {
        return primary;
    }

    public final long getPrimaryContainer() {
        return primaryContainer;
    }

    public final long getSecondary() {
        return secondary;
    }

    public final long getSecondaryContainer() {
        return secondaryContainer;
    }

    public final long getTertiary() {
        return tertiary;
    }

    public final long getTransparent() {
        return transparent;
    }

    public final long getOnPrimary() {
        return onPrimary;
    }

    public final long getHover() {
        return hover;
    }

    public final long getInverseSurface() {
        return inverseSurface;
    }

    public final long getWhite() {
        return white;
    }

    public final long getBackground() {
        return background;
    }

    public final long getOnBackground() {
        return onBackground;
    }

    public final long getSuccess() {
        return success;
    }

    public final long getWarning() {
        return warning;
    }

    public final long getOnSecondary() {
        return onSecondary;
    }

    public final long getBorder() {
        return border;
    }

    public final long getScrim() {
        return scrim;
    }

    public final long getOnSurfaceMuted() {
        return onSurfaceMuted;
    }

    public final long getError() {
        return error;
    }

    public final long getErrorContainer() {
        return errorContainer;
    }

    public final long getTextPrimary() {
        return textPrimary;
    }

    public final long getBlack() {
        return black;
    }

    public final long getSurfaceDark() {
        return surfaceDark;
    }

    public final long getSurfaceVariant() {
        return surfaceVariant;
    }

    public MeetingColors(int i) {
    }
}
