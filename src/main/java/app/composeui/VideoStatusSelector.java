package app.composeui;

import kotlin.jvm.functions.Function1;

import session.ParticipantInfo;

/**
 * Maps a ParticipantInfo to AudioBuilder.getVideoStatus; a non-ParticipantInfo argument throws on
 * cast.
 */
public final class VideoStatusSelector implements Function1 {
    public VideoStatusSelector(int i) {
        this();
    }

    public VideoStatusSelector() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object participant) {
        return AudioBuilder.getVideoStatus((ParticipantInfo) participant);
    }
}
