/*
 * Serializable holder of a single muted flag, with equals and hashCode based on that flag alone.
 */
package app.meeting4;

import com.google.android.gms.location.b_2;

import kotlinx.serialization.Serializable;

@Serializable
public final class VideoState {
    public static final VideoStateCompanion companion = new VideoStateCompanion(0);
    public final boolean muted;

    /**
     * Bit 0 of i says whether muted was supplied: when it is clear, muted is false whatever z is.
     * For example, (0, true) gives false and (1, true) gives true.
     */
    public VideoState(int i, boolean z) {
        if ((i & 1) == 0) {
            this.muted = false;
        } else {
            this.muted = z;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoState)) {
            return false;
        }
        // Only the muted flags are compared, so two instances with the same flag are equal.
        return this.muted == ((VideoState) obj).muted;
    }

    public final int hashCode() {
        // This agrees with equals: equal instances share Boolean.hashCode of the same flag.
        return Boolean.hashCode(this.muted);
    }

    public final String toString() {
        return b_2.a("{muted=", this.muted, "}");
    }
}
