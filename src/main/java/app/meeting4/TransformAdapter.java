/*
 * Casts its argument to Function1 and returns SpotLightMemberQueries.notifyMemberEntity applied to
 * it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class TransformAdapter implements Function1 {
    public TransformAdapter() {
    }

    @Override
    public final Object invoke(Object function1) {
        return SpotLightMemberQueries.notifyMemberEntity((Function1) function1);
    }

    public TransformAdapter(int i) {
    }
}
