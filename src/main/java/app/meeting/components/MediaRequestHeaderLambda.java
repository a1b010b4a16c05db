/*
 * Forwards a Composer and an Integer, cast from its two Object arguments, to
 * CallControlSingletons.mediaRequestHeader and returns its result; the int constructor has no
 * effect.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

@SuppressWarnings("ALL")
public final class MediaRequestHeaderLambda implements Function2 {
    public MediaRequestHeaderLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return CallControlSingletons.mediaRequestHeader((Composer) obj, (Integer) obj2);
    }

    public MediaRequestHeaderLambda(int i) {
    }
}
