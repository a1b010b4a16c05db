/*
 * Adapts PreviewScreenV1Singletons.PreviewScreenContent to a two-argument function: it casts
 * composer and change flags, calls it, and returns Unit.
 */
package app.autojoin;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarComposeAdapter implements Function2 {
    public ToolbarComposeAdapter() {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        PreviewScreenV1Singletons.PreviewScreenContent(((Composer)composer), ((Integer)changed));
        return Unit.INSTANCE;
    }
}
