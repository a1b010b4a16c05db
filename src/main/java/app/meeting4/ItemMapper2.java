package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * Adapts LogBatcher.toMessageText to a function; the argument must be a TimeLog.
 */
public final class ItemMapper2 implements Function1 {
    public ItemMapper2() {}

    public ItemMapper2(int i) {}

    @Override
    public final Object invoke(Object obj) {
        return LogBatcher.toMessageText((TimeLog) obj);
    }
}
