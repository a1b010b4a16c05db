/*
 * Casts an Object to MediaParser.InputReader; other types throw ClassCastException.
 */
package media.parser;

import android.media.MediaParser;

public final class ReaderCasts {
    public static MediaParser.InputReader asInputReader(Object reader) {
        return (MediaParser.InputReader) reader;
    }
}
