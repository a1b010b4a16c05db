package app.image.source;

import java.nio.ByteBuffer;

import app.deprecation.BinaryWarning;

/** Metadata that carries a {@link ByteBuffer}. */
@BinaryWarning
public final class BufferMetadata extends ImageSource.Metadata {

  public final @org.jetbrains.annotations.NotNull ByteBuffer buffer;

  /**
   * Create an instance of {@link BufferMetadata}.
   *
   * @param buffer the byte data.
   */
  public BufferMetadata(@org.jetbrains.annotations.NotNull ByteBuffer buffer) {
    super(0);

    // Stores the caller's buffer reference, so position and limit changes are shared both ways.
    this.buffer = buffer;
  }

  /**
   * Get the buffer contents of the {@link BufferMetadata}.
   *
   * @return the byte data.
   */
  public @org.jetbrains.annotations.NotNull ByteBuffer getBuffer() {
    return buffer;
  }
}
