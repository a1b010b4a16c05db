package app.media5;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Utility for dealing with files within output locations.
 */
public final class OutputFiles {
    public static final String TAG = "OutputUtil";

    /**
     * Ensures that the parent directory of a {@link File} exists.
     *
     * @param file The {@link File}.
     * @return {@code true} if the parent directory of the {@link File} exists.
     */
    public static boolean ensureParentDirectory(@NonNull File file) {
        File parentFile = file.getParentFile();
        // A path with no parent component, such as a bare file name, gives false without touching
        // the disk.
        if (parentFile == null) {
            return false;
        }
        if (parentFile.exists()) {
            // A plain file at the parent path gives false and is left in place.
            return parentFile.isDirectory();
        } else {
            // Creates missing ancestors too. Returns false if any of them cannot be created.
            return parentFile.mkdirs();
        }
    }

    /**
     * Reads a string column of the first row returned for the {@link Uri}.
     *
     * @param contentResolver The {@link ContentResolver}.
     * @param imageUri        The {@link Uri} to query.
     * @param columnName      The name of the string column to read.
     * @return The column value, or {@code null} if the query returns no cursor or fails.
     */
    @Nullable
    public static String queryColumnString(@NonNull ContentResolver contentResolver,
                                                 @NonNull Uri imageUri,
                                                 @NonNull String columnName) {
        Cursor cursor = null;
        try {
            // The projection asks for only the named column.
            cursor = contentResolver.query(imageUri, new String[]{columnName}, null, null, null);
            if (cursor == null) {
                return null;
            }
            // An unknown column name throws IllegalArgumentException, which the catch below turns
            // into null.
            int columnIndex = cursor.getColumnIndexOrThrow(columnName);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } catch (RuntimeException ex) {
            String.format("Failed in getting absolute path for Uri %s with Exception %s",
                            imageUri.toString(), ex.toString());
        } finally {
            if (cursor != null) {
                // The cursor is closed on every path, including the successful return.
                cursor.close();
            }
        }
        // Reached only after a caught RuntimeException.
        return null;
    }
}
