package app.meeting4;

import kotlin.jvm.functions.Function0;

/**
 * Adapts UpStreamConnection.ignoreCompletion to a Function0 and returns its result on each invoke.
 * The int constructor ignores its argument.
 */
public final class VersionProvider implements Function0 {
    public VersionProvider() {}

    public VersionProvider(int i) {}

    @Override
    public final Object invoke() {
        return UpStreamConnection.ignoreCompletion();
    }
}
