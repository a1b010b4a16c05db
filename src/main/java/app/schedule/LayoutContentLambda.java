/*
 * Forwards a three-argument function call to ScheduleMeetingSingletons.renderModalSheet after
 * casting the arguments to u_2, Composer and Integer, and returns its result.
 */
package app.schedule;

import androidx.compose.foundation.layout.u_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class LayoutContentLambda implements Function3 {
    public LayoutContentLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ScheduleMeetingSingletons.renderModalSheet((u_2) obj, (Composer) obj2, (Integer) obj3);
    }

    public LayoutContentLambda(int i) {
    }
}
