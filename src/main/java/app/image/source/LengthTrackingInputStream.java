/*
 * Wraps an input stream and forwards reads, skip and close to it. Until a read signals end of
 * stream, available() reports a fixed large count; after that it reports 0.
 */
package app.image.source;

import java.io.IOException;
import java.io.InputStream;

/** Reports a large available() count until the wrapped stream reaches its end. */
public final class LengthTrackingInputStream extends InputStream {

  public final @org.jetbrains.annotations.NotNull InputStream source;
  /**
   * Starts at 1073741824 (2^30) and is only ever reset to 0; it does not count down as bytes are
   * read.
   */
  public int remaining;

  public LengthTrackingInputStream(@org.jetbrains.annotations.NotNull InputStream source) {
    super();
    this.source = source;
    remaining = 1073741824;
  }

  public final int onBytesRead(int bytesRead) {
    // All three read overloads pass their result through here; -1 marks end of stream, so every
    // later available() call returns 0.
    if (bytesRead == -1) remaining = 0;
    return bytesRead;
  }

  @Override
  public int available() {
    return remaining;
  }

  @Override
  public void close() throws IOException {
    source.close();
  }

  @Override
  public int read() throws IOException {
    return onBytesRead(source.read());
  }

  @Override
  public int read(@org.jetbrains.annotations.NotNull byte[] bytes) throws IOException {
    return onBytesRead(source.read(bytes));
  }

  @Override
  public int read(@org.jetbrains.annotations.NotNull byte[] bytes, int offset, int length) throws IOException {
    return onBytesRead(source.read(bytes, offset, length));
  }

  @Override
  public long skip(long byteCount) throws IOException {
    // Skipping bypasses onBytesRead, so reaching the end by skip leaves available() at the large
    // value.
    return source.skip(byteCount);
  }
}
