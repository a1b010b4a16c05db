package meeting;

import kotlin.jvm.functions.Function0;

/** Supplies the default video capture specs. */
public final class DefaultInvoker implements Function0 {
    public DefaultInvoker() {
    }

    /**
     * Each call returns whatever getDefaultSpecs gives at that moment; nothing is cached here.
     */
    @Override
    public final Object invoke() {
        return VideoCaptureSpecs.Companion.getDefaultSpecs();
    }
}
