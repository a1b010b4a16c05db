/*
 * Static helpers over an okio FileSystem for creating empty files, reserving a random temporary
 * file and deleting directory contents. createTempPath builds on sinkFile, and sinkFileDefault
 * adjusts its flag before calling sinkFile. deleteRecursively calls itself for subdirectories and
 * turns its checked IOException into an undeclared throw through sneakyThrow.
 */
package app.support2;

import androidx.annotation.NonNull;

import app.text.StringChecks;
import app.timeutil.FileSystemExtensions;
import app.meta3.UStringsKt;

import kotlin.random.Random;
import kotlin.random.URandomKt;

import okio.FileSystem;
import okio.Path;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class FileSystemKt {
    /**
     * Opens a sink and closes it straight away without writing any bytes. When overwrite is false
     * an existing target is left alone; the existence check and the open are two separate calls.
     */
    static public final void sinkFile(final @NonNull FileSystem fileSystem, final @NonNull Path target, boolean overwrite) throws IOException {
        if (overwrite) {
            Closeables.closeQuietly(fileSystem.sink(target, true));
        } else if (!fileSystem.exists(target)) {
            Closeables.closeQuietly(fileSystem.sink(target, false));
        }
    }

    static public void sinkFileDefault(final FileSystem fileSystem, final Path path, boolean overwrite, final int mask, final Object marker) throws IOException {
        // Bit 0x2 of mask replaces overwrite with false: a mask of 2 or 3 always gives false,
        // while 0 or 1 keeps the caller's value.
        if ((mask & 0x2) != 0) {
            overwrite = false;
        }
        sinkFile(fileSystem, path, overwrite);
    }

    static public final @NonNull Path createTempPath(final @NonNull FileSystem fileSystem) throws IOException {
        // Draws a random unsigned 64-bit number, written in base 10 after "tmp_", until the name
        // is not taken, then creates that file. The result is a bare relative name with no
        // directory part.
        Path tempPath;
        do {
            final StringBuilder append = new StringBuilder().append("tmp_");
            final Random.Default default1 = Random.Default;
            tempPath = Path.Companion.get(append.append(UStringsKt.toStringRadix(URandomKt.nextULong(default1), 10)).toString());
        } while (FileSystemExtensions.exists(fileSystem, tempPath));
        sinkFile(fileSystem, tempPath, true);
        return tempPath;
    }

    /**
     * Only the entries under fileOrDirectory are removed; this method does not delete the path
     * itself.
     */
    static public final void deleteRecursively(final @NonNull FileSystem fileSystem, final @NonNull Path fileOrDirectory) {
        try {
            IOException firstException = null;
            final List<Path> children;
            {
                try {
                    children = fileSystem.list(fileOrDirectory);
                } catch (FileNotFoundException ex) {
                    // A missing path counts as nothing to delete and returns without error.
                    return;
                }
            }
            // Keep deleting after a failure and report the first one at the end.
            final Iterator<Path> iterator = children.iterator();
            while (iterator.hasNext()) {
                final Path next = iterator.next();
                try {
                    if (fileSystem.metadata(next).isDirectory()) {
                        // If a failure happens inside a child directory, the exception skips
                        // fileSystem.delete for that child. The partly emptied directory stays in
                        // place, and its error counts as this level's failure.
                        deleteRecursively(fileSystem, next);
                    }
                    fileSystem.delete(next);
                } catch (IOException e) {
                    if (firstException == null) {
                        firstException = e;
                    }
                }
            }
            if (firstException != null) {
                throw firstException;
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @NonNull
    static public final String toSimpleName(@NonNull Path path) {
        // Only the last segment, path.name(), is searched for '.', so dots in parent directory
        // names have no effect.
        final String substringAfterLast = StringChecks.substringAfterLast(String.valueOf(path.name()), '.', "");
        return substringAfterLast;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the unchecked cast lets the original
        // IOException propagate unchanged. The declared return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
