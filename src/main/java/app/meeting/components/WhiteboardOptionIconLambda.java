/*
 * Adapts CallControlSingletons.whiteboardOptionIcon to a two-argument function by casting the
 * arguments to Composer and Integer; the int constructor ignores its argument.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

@SuppressWarnings("ALL")
public final class WhiteboardOptionIconLambda implements Function2 {
    public WhiteboardOptionIconLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return CallControlSingletons.whiteboardOptionIcon((Composer) obj, (Integer) obj2);
    }

    public WhiteboardOptionIconLambda(int i) {
    }
}
