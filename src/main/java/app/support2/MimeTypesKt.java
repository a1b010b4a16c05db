/*
 * Looks up a MIME type for a file extension in Android's MimeTypeMap, returning null when the
 * extension is unknown.
 */
package app.support2;

import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MimeTypesKt {
    @Nullable
    static public final String mimeTypeFromExtension(final @NonNull String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
