/*
 * Zero-argument callback that closes the FileOutputStream given at construction and returns
 * Unit.INSTANCE.
 */
package app.meeting.components;

import kotlin.Unit;

import java.io.FileOutputStream;

import kotlin.jvm.functions.Function0;

public final class StreamCloser implements Function0 {
    public final FileOutputStream stream;
    public StreamCloser(FileOutputStream stream) { this.stream = stream; }
    @Override
    public final Object invoke() {
        try {
            stream.close();
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // Any failure, including the checked IOException from close, is rethrown unchanged, so
            // callers see the original exception rather than a wrapper.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
