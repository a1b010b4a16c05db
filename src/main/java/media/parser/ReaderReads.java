/*
 * Forwards a read to a MediaParser.InputReader and lets its IOException escape unwrapped, so
 * callers need not catch or declare it.
 */
package media.parser;

import android.media.MediaParser.InputReader;

import java.io.IOException;

public final class ReaderReads {
    public static int readInto(InputReader reader, byte[] target, int offset, int length) {
        try {
            return reader.read(target, offset, length);
        } catch (IOException e) {
            // sneakyThrow throws before it returns, so this outer throw never runs; it only ends
            // the method without a return value.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
