package app.support2;

import androidx.annotation.NonNull;

import app.support2.FileSystem;

public final class SystemFileSystemKt {
    /**
     * Exposes FileSystem.SYSTEM through a function instead of a field access.
     */
    static public final @NonNull FileSystem getSystemFileSystem() {
        return FileSystem.SYSTEM;
    }
}
