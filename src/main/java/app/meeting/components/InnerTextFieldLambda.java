/*
 * Adapts UserTagContents.innerTextField to Function3 by casting its arguments to Function2,
 * Composer and Integer in that order and returns that method's result unchanged.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@SuppressWarnings("ALL")
public final class InnerTextFieldLambda implements Function3 {
    public InnerTextFieldLambda() {
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return UserTagContents.innerTextField((Function2) obj, (Composer) obj2, (Integer) obj3);
    }

    public InnerTextFieldLambda(int i) {
    }
}
