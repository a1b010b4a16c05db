/*
 * Evaluates listState.h.c() on every invoke rather than once at construction, so each call returns
 * whatever that expression yields at that moment.
 */
package app.meeting.components;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("ALL")
public final class LazyListCountLambda implements Function0 {
    public final androidx.compose.foundation.lazy.d0_2 listState;

    public LazyListCountLambda(androidx.compose.foundation.lazy.d0_2 state) {
        this.listState = state;
    }

    @Override
    public final Object invoke() {
        return this.listState.h.c();
    }
}
