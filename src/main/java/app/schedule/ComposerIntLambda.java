/*
 * Forwards a two-argument function call to ScheduleMeetingSingletons.renderEmpty, casting the
 * arguments to Composer and Integer and returning its result.
 */
package app.schedule;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposerIntLambda implements Function2 {
    public ComposerIntLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ScheduleMeetingSingletons.renderEmpty((Composer) obj, (Integer) obj2);
    }

    public ComposerIntLambda(int i) {
    }
}
