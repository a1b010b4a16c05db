/*
 * Reads the length a MediaParser.InputReader reports by calling its getLength.
 */
package media.parser;

import android.media.MediaParser;

public final class ReaderLengths {
    public static long readLength(MediaParser.InputReader reader) {
        return reader.getLength();
    }
}
