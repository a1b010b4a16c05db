package app.meeting4;

import kotlinx.serialization.Serializable;

@Serializable(with = AVStatusResponseSerializer.class)
public final class MuteState {
    /**
     * Shared instance of the companion that builds the serializer, created once when the class
     * loads.
     */
    public static final ReportProvider DEFAULT = new ReportProvider(0);
    public final boolean muted;

    /**
     * Bit 0 of i marks whether muted was present in the input; when it is clear, muted defaults to
     * false and muted is ignored.
     */
    public MuteState(int i, boolean muted) {
        if ((i & 1) == 0) {
            this.muted = false;
        } else {
            this.muted = muted;
        }
    }

    public final boolean getMuted() {
        return this.muted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MuteState)) {
            return false;
        }
        return this.muted == ((MuteState) obj).muted;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.muted);
    }

    @Override
    public final String toString() {
        // Produces text such as "{muted=true}".
        return "{muted=" + this.muted + "}";
    }
}
