/*
 * Returns okio's FileSystem.SYSTEM, the file system of the host the code runs on.
 */
package app.support2;

import androidx.annotation.NonNull;

import okio.FileSystem;

public final class SystemFileSystemKt {
    static public final @NonNull FileSystem getSystemFileSystem() {
        return FileSystem.SYSTEM;
    }
}
