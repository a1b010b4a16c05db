/*
 * getFailedInfoProvider returns FailedInfoSerializer.INSTANCE. Both constructors are empty, and
 * the int argument is unused.
 */
package app.meeting4;

public final class FailedInfoStateHolder {
    public FailedInfoStateHolder() {
    }

    public final kotlinx.serialization.KSerializer getFailedInfoProvider() {
        return FailedInfoSerializer.INSTANCE;
    }

    public FailedInfoStateHolder(int marker) {
    }
}
