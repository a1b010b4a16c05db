/*
 * Adapts a Compose call to a two-argument function value: it casts a Composer and an Integer and
 * forwards both to AutoJoinViewKt.autoJoinViewPreview.
 */
package app.autojoin;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeFunction implements Function2 {
    public ComposeFunction() {}

    @Override
    public final Object invoke(Object o, Object o1) {
        return AutoJoinViewKt.autoJoinViewPreview((Composer) o, (Integer) o1);
    }

    // The int argument is not used.
    public ComposeFunction(int i) {}
}
