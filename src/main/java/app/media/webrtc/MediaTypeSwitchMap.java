/*
 * Maps a WebRTC media type's ordinal to case 1 for audio or 2 for video; any other type stays 0,
 * as does a constant missing at run time, whose NoSuchFieldError is caught.
 */
package app.media.webrtc;

import org.webrtc.MediaStreamTrack;

public abstract class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$org$webrtc$MediaStreamTrack$MediaType;

    static {
        int[] mapping = new int[MediaStreamTrack.MediaType.values().length];
        try {
            mapping[MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$webrtc$MediaStreamTrack$MediaType = mapping;
    }
}
