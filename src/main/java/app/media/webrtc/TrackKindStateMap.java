/*
 * Builds two tables at class load: one filled at TrackKind positions 0 and 1, and one keyed by
 * WebRTC MediaStreamTrack.State with LIVE as 1 and ENDED as 2; only the state table is stored in
 * the public field.
 */
package app.media.webrtc;

import org.webrtc.MediaStreamTrack;

public abstract class TrackKindStateMap {

    public static final int[] $SwitchMap$app$media$webrtc$MediaKind;

    static {
        // Positions 0 and 1 are written directly, so TrackKind needs at least two constants; a
        // shorter array would throw ArrayIndexOutOfBoundsException, which these handlers do not
        // catch.
        int[] kindMapping = new int[TrackKind.values().length];
        try {
            kindMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TrackKind audio = TrackKind.Audio;
            kindMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] stateMapping = new int[MediaStreamTrack.State.values().length];
        try {
            stateMapping[MediaStreamTrack.State.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[MediaStreamTrack.State.ENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$media$webrtc$MediaKind = stateMapping;
    }
}
