/*
 * Function object that passes a CameraSource to SystemAudioConstraintsHolder.noopSystemAudio and
 * returns Unit; the int constructor ignores its argument.
 */
package app.media.webrtc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SdpParseFunction implements Function1 {

    public SdpParseFunction() {
    }

    @Override
    public final Object invoke(Object source) {
        SystemAudioConstraintsHolder.noopSystemAudio((CameraSource) source);
        return Unit.INSTANCE;
    }

    public SdpParseFunction(int i) {
    }
}
