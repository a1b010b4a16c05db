/*
 * Exposes VideoRendererV1Singletons.renderHandRaiseLabel as a two-argument function, casting
 * composer and change flags and returning the callee's result unchanged.
 */
package app.autojoin;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ScreenComposeAdapter implements Function2 {
    public ScreenComposeAdapter() {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return VideoRendererV1Singletons.renderHandRaiseLabel(((Composer)composer), ((Integer)changed));
    }
}
