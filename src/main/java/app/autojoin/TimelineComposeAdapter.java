/*
 * Exposes PipLayoutSingletons.PipWaitingLabel as a two-argument function, casting composer and
 * change flags and returning the callee's result unchanged.
 */
package app.autojoin;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TimelineComposeAdapter implements Function2 {
    public TimelineComposeAdapter() {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return PipLayoutSingletons.PipWaitingLabel(((Composer)composer), ((Integer)changed));
    }
}
