/*
 * Looks up a file's MIME type by taking the extension from the file's URI and asking Android's
 * MimeTypeMap, which returns null for unknown extensions.
 */
package app.chat.sync;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

public class FileMimeUtils {

    public static String getMimeType(File file) {

        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(extension);
    }

}
