package app.db;

import android.database.CursorWindow;

public final class CursorWindowFactory {
    // Creates a cursor window with an explicit size in bytes.
    public static CursorWindow create(String name, long size) {
        // This size-taking CursorWindow constructor requires Android API level 28 or later.
        return new CursorWindow(name, size);
    }
}
