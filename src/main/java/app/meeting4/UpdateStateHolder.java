/*
 * getUpdateProvider returns VideoDownstreamSerializer.INSTANCE. Both constructors are empty, and
 * the int argument is unused.
 */
package app.meeting4;

public final class UpdateStateHolder {
    public UpdateStateHolder() {
    }

    public final kotlinx.serialization.KSerializer getUpdateProvider() {
        return VideoDownstreamSerializer.INSTANCE;
    }

    public UpdateStateHolder(int marker) {
    }
}
