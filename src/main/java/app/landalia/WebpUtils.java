/*
 * Two static helpers shared by the WebP decoders: one picks a downsampling factor, the other
 * drains a stream into a byte array.
 */
package app.landalia;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WebpUtils {

  public static final String TAG = "Utils";

  /**
   * outWidth and outHeight must be non-zero, or the divisions throw ArithmeticException. For
   * example, 1000x800 requested at 300x300 gives 3 and 2, so the result is 2; requested at
   * 2000x2000 it gives 0, so the result is 1.
   */
  public static int calculateSampleSize(int inWidth, int inHeight, int outWidth, int outHeight) {
    int widthSample = inWidth / outWidth;
    int heightSample = inHeight / outHeight;
    int sample = Math.min(widthSample, heightSample);
    // Largest power of two not above the sample, at least 1.
    return Math.max(1, sample == 0 ? 0 : Integer.highestOneBit(sample));
  }

  /**
   * Reads in 16 KiB chunks until end of stream and does not close the stream. An empty stream
   * yields an empty array; an IOException is logged and returns null.
   */
  public static byte[] toByteArray(InputStream is) {
    int capacity = 16384;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream(capacity);
    try {
      byte[] data = new byte[capacity];
      int nRead;
      while ((nRead = is.read(data)) != -1) {
        buffer.write(data, 0, nRead);
      }
      buffer.flush();
      return buffer.toByteArray();
    } catch (IOException e) {
      Logger.getLogger(TAG).log(Level.WARNING, "Failed to read input stream", e);
      return null;
    }
  }
}
