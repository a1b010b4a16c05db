/*
 * Base type for objects that render themselves as an indented debug string. Subclasses supply the
 * rendering, and the static helper fills in a default indent.
 */
package debugformat;

import androidx.annotation.NonNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class DebugStringBase {
    public static final int STABILITY = 0;

    public DebugStringBase() {}

    @NonNull
    public abstract String toDebugString(@NonNull String indent);

    // Fills in the default indent when bit 0 of the mask is set
    public static String toDebugString$default(DebugStringBase base, String indent, int mask, Object superMarker) {
        // A non-null marker means a super call, which this helper rejects.
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toDebugString");
        }
        // For example, mask 1 passes two spaces, and mask 0 passes the given indent unchanged.
        return base.toDebugString((mask & 1) != 0 ? "  " : indent);
    }

    public DebugStringBase(int i) {}
}
