/*
 * Function object that applies the stored toggle options to the audio constraints holder it is
 * given, through UserMedia.applyAudioOptions, and returns Unit.
 */
package app.media.webrtc;

import app.net.ToggleOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudioOptionsFunction implements Function1 {

    public final ToggleOptions options;

    public AudioOptionsFunction(ToggleOptions toggleOptions) {
        this.options = toggleOptions;
    }

    @Override
    public final Object invoke(Object holder) {
        UserMedia.applyAudioOptions(this.options, (ConstraintsHolder2) holder);
        return Unit.INSTANCE;
    }
}
