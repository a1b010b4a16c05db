/*
 * Adapts CallControlSingletons.approveOptionIcon to a two-argument function by casting the
 * arguments to Composer and Integer; the int constructor ignores its argument.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

@SuppressWarnings("ALL")
public final class ApproveOptionIconLambda implements Function2 {
    public ApproveOptionIconLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return CallControlSingletons.approveOptionIcon((Composer) obj, (Integer) obj2);
    }

    public ApproveOptionIconLambda(int i) {
    }
}
