/*
 * Function object that hands its stored Dimensions and the given ConstraintsHolder to
 * UserMedia.applyScreenShare and returns Unit.
 */
package app.media.webrtc;

import app.net.Dimensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FactoryInvoker implements Function1 {

    public final Dimensions factory;

    public FactoryInvoker(Dimensions factory) {
        this.factory = factory;
    }

    @Override
    public final Object invoke(Object holder) {
        UserMedia.applyScreenShare(this.factory, (ConstraintsHolder) holder);
        return Unit.INSTANCE;
    }
}
