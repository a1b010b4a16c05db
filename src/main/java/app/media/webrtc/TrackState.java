/*
 * Models a media track as an immutable value that is either live or ended and carries a muted
 * flag. mute and unmute never change the object they are called on; each returns a new instance of
 * the same variant, so a Live stays Live and an Ended stays Ended. Equality takes the variant and
 * the flag together.
 */
package app.media.webrtc;

/**
 * State of a media track, either live or ended, together with its muted flag.
 */
public interface TrackState {
    boolean isMuted();

    /**
     * Returns a new value with the flag cleared; the caller must keep the returned value, since
     * the receiver is unchanged.
     */
    TrackState unmute();

    TrackState mute();

    /**
     * Ended and Live hold the same single field, but equals checks the class first, so
     * Ended(false) never equals Live(false).
     */
    final class Ended implements TrackState {
        public final boolean muted;

        public Ended(boolean muted) {
            this.muted = muted;
        }

        /**
         * Bit 0 of mask set means the argument was left out, so the current flag is kept: mask 1
         * on Ended(true) gives Ended(true) whatever muted says, while mask 0 uses muted. The
         * marker is ignored.
         */
        public static TrackState.Ended copy$default(TrackState.Ended ended, boolean muted, int mask, Object marker) {
            boolean value = (mask & 1) != 0 ? ended.muted : muted;
            return new TrackState.Ended(value);
        }

        @Override
        public boolean isMuted() {
            return muted;
        }

        @Override
        public TrackState unmute() {
            return new TrackState.Ended(false);
        }

        @Override
        public TrackState mute() {
            return new TrackState.Ended(true);
        }

        /**
         * Returns the flag for destructuring, the same value as isMuted.
         */
        public final boolean component1() {
            return muted;
        }

        public final TrackState.Ended copy(boolean muted) {
            return new TrackState.Ended(muted);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TrackState.Ended)) {
                return false;
            }
            TrackState.Ended other = (TrackState.Ended) o;
            return muted == other.muted;
        }

        @Override
        public int hashCode() {
            // The hash depends only on the flag, so Ended(true) and Live(true) share a hash code
            // while still being unequal.
            return Boolean.hashCode(muted);
        }

        @Override
        public String toString() {
            return "Ended(muted=" + muted + ")";
        }
    }

    final class Live implements TrackState {
        public final boolean muted;

        public Live(boolean muted) {
            this.muted = muted;
        }

        /**
         * Same mask rule as in Ended: mask 1 keeps this live track's flag, and mask 0 takes the
         * argument.
         */
        public static TrackState.Live copy$default(TrackState.Live live, boolean muted, int mask, Object marker) {
            boolean value = (mask & 1) != 0 ? live.muted : muted;
            return new TrackState.Live(value);
        }

        @Override
        public boolean isMuted() {
            return muted;
        }

        @Override
        public TrackState unmute() {
            return new TrackState.Live(false);
        }

        @Override
        public TrackState mute() {
            return new TrackState.Live(true);
        }

        public final boolean component1() {
            return muted;
        }

        public final TrackState.Live copy(boolean muted) {
            return new TrackState.Live(muted);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TrackState.Live)) {
                return false;
            }
            TrackState.Live other = (TrackState.Live) o;
            return muted == other.muted;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(muted);
        }

        @Override
        public String toString() {
            return "Live(muted=" + muted + ")";
        }
    }
}
