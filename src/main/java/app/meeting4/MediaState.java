/*
 * Immutable set of audio, video and screen flags, serialized through DownStreamResponseSerializer.
 * The constructor takes a presence bitmask, and equals, hashCode and toString cover exactly those
 * three flags.
 */
package app.meeting4;

import kotlinx.serialization.Serializable;

@Serializable(with = DownStreamResponseSerializer.class)
public final class MediaState {
    public static final ProfileFlowProvider DEFAULT = new ProfileFlowProvider(0);
    public final boolean audio;
    public final boolean video;
    public final boolean screen;

    /**
     * Bit 0 of i gates audio, bit 1 gates video and bit 2 gates screen; a clear bit forces that
     * flag to false whatever value was passed. For example, i = 5 (binary 101) keeps audio and
     * screen and sets video to false.
     */
    public MediaState(int i, boolean audio, boolean video, boolean screen) {
        if ((i & 1) == 0) {
            this.audio = false;
        } else {
            this.audio = audio;
        }
        if ((i & 2) == 0) {
            this.video = false;
        } else {
            this.video = video;
        }
        if ((i & 4) == 0) {
            this.screen = false;
        } else {
            this.screen = screen;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaState)) {
            return false;
        }
        MediaState mediaState = (MediaState) obj;
        if (this.audio != mediaState.audio || this.video != mediaState.video || this.screen != mediaState.screen) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the flags as (hash(audio) * 31 + hash(video)) * 31 + hash(screen), so equal
        // flag sets give equal hashes, matching equals.
        return Boolean.hashCode(this.screen) + (Boolean.hashCode(this.audio) * 31 + Boolean.hashCode(this.video)) * 31;
    }

    @Override
    public final String toString() {
        boolean audio = this.audio;
        boolean video = this.video;
        return "{audio=" + audio + ", video=" + video + ", screen=" + this.screen + "}";
    }
}
