package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ToStringMapper implements Function1 {
    public ToStringMapper() {
    }

    @Override
    public final Object invoke(Object o) {
        // Throws ClassCastException if the argument is not a TimeLog.
        return ((TimeLog) o).toString();
    }

    public ToStringMapper(int i) {
    }
}
