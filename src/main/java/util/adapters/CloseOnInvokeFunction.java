/*
 * Kotlin one-argument function that ignores its argument, closes the Closeable it was built with
 * and returns Unit.
 */
package util.adapters;

import kotlin.Unit;

import java.io.Closeable;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class CloseOnInvokeFunction implements Function1 {
    public final Closeable closeable;

    public CloseOnInvokeFunction(Closeable closeable) {
        this.closeable = closeable;
    }

    @Override
    public final Object invoke(Object it) {
        try {
            Closeable resource = this.closeable;
            resource.close();
            return Unit.INSTANCE;
        } catch (IOException e) {
            // An IOException from close escapes as the original checked exception though invoke
            // declares none; each further invoke calls close again.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
