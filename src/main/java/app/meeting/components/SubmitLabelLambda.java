/*
 * Adapts DialogButtonContents.submitLabel to a three-argument function by casting the arguments to
 * z2_2, Composer and Integer, in that order; the int constructor ignores its argument.
 */
package app.meeting.components;

import androidx.compose.foundation.layout.z2_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

@SuppressWarnings("ALL")
public final class SubmitLabelLambda implements Function3 {
    public SubmitLabelLambda() {
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return DialogButtonContents.submitLabel((z2_2) obj, (Composer) obj2, (Integer) obj3);
    }

    public SubmitLabelLambda(int i) {
    }
}
