/*
 * Forwards its three arguments, cast to z2_2, Composer and Integer, to
 * IconButtonContents.workWeekHeader and returns that method's result; the int constructor has no
 * effect.
 */
package app.meeting.components;

import androidx.compose.foundation.layout.z2_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

@SuppressWarnings("ALL")
public final class WorkWeekHeaderLambda implements Function3 {
    public WorkWeekHeaderLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return IconButtonContents.workWeekHeader((z2_2) obj, (Composer) obj2, (Integer) obj3);
    }

    public WorkWeekHeaderLambda(int i) {
    }
}
