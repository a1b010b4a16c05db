package app.util3;

import kotlin.jvm.functions.Function0;

public final class ConfigFunction implements Function0 {
    public ConfigFunction() {
    }

    @Override
    public final Object invoke() {
        // Each invocation deletes the log file; the result of deleteLogFileInternal is passed back
        // unchanged.
        return FileLogger.Companion.deleteLogFileInternal();
    }

    // Variant constructor; the argument is not used.
    public ConfigFunction(int i) {
    }
}
