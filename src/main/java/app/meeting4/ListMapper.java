package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a callback to notifyMemberDeleted. The argument must be a Function1.
 */
public final class ListMapper implements Function1 {

    public ListMapper() {}

    @Override
    public final Object invoke(Object obj) {
        Function1 callback = (Function1) obj;
        return ShareRequestMemberQueries.notifyMemberDeleted(callback);
    }

    public ListMapper(int i) {}
}
