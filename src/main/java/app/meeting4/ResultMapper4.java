/*
 * Function1 adapter that casts its argument to Function1 and returns
 * SpeakRequestMemberQueries.emitTables of it. The int constructor ignores its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ResultMapper4 implements Function1 {
    public ResultMapper4() {
    }

    @Override
    public final Object invoke(Object obj) {
        return SpeakRequestMemberQueries.emitTables((Function1) obj);
    }

    public ResultMapper4(int i) {
    }
}
