/*
 * Forwards a two-argument function call to ScheduleMeetingSingletons.renderTitle, casting the
 * arguments to Composer and Integer and returning its result.
 */
package app.schedule;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class IndexedComposerLambda implements Function2 {
    public IndexedComposerLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ScheduleMeetingSingletons.renderTitle((Composer) obj, (Integer) obj2);
    }

    public IndexedComposerLambda(int i) {
    }
}
