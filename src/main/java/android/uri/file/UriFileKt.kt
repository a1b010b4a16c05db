package android.uri.file

import android.net.Uri
import java.io.File

/**
 * Converts a Uri pointing to a file to a File. The Uri scheme should be "file" and the Uri
 * path should not be null.
 *
 * The File object references the Uri pathname directly and no file copy is done.
 *
 * @throws IllegalArgumentException if Uri scheme is not "file" or path is null.
 */
fun from(uri: Uri): File {
    require(uri.scheme == "file") {
        "Uri lacks 'file' scheme: $uri"
    }
    val path = requireNotNull(uri.path) {
        "Uri path is null: $uri"
    }
    // No check is made that the path exists.
    return File(path)
}

/**
 * Converts the File pathname to a Uri.
 */
fun File.toUri(): Uri {
    return Uri.fromFile(this)
}

/**
 * Converts the String to a [Uri].
 *
 * @return URI constructed from this String.
 */
fun parse(uriString: String): Uri {
    return Uri.parse(uriString)
}
