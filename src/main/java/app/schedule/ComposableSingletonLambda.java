/*
 * Forwards a two-argument function call to ComposableSingletons.sessionDetailLambda, casting the
 * arguments to Composer and Integer; ComposableSingletons wraps one instance of it.
 */
package app.schedule;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda implements Function2 {
    public ComposableSingletonLambda() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return ComposableSingletons.sessionDetailLambda((Composer) composer, (Integer) changed);
    }

    public ComposableSingletonLambda(int i) {
    }
}
