/*
 * Function object that passes a SystemAudioConstraintsHolder to UserMedia.applyNoopDefault and
 * returns Unit; the int constructor ignores its argument.
 */
package app.media.webrtc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PeerStateFunction implements Function1 {

    public PeerStateFunction() {
    }

    @Override
    public final Object invoke(Object holder) {
        UserMedia.applyNoopDefault((SystemAudioConstraintsHolder) holder);
        return Unit.INSTANCE;
    }

    public PeerStateFunction(int i) {
    }
}
