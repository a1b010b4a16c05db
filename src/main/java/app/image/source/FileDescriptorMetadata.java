package app.image.source;

import android.content.res.AssetFileDescriptor;

import jj.p0_2;

/** Metadata that carries a source together with its {@link AssetFileDescriptor}. */
public final class FileDescriptorMetadata extends ImageSource.Metadata {

  public final @org.jetbrains.annotations.NotNull p0_2 source;
  public final @org.jetbrains.annotations.NotNull AssetFileDescriptor descriptor;

  /**
   * Pairs a source with an asset file descriptor; both references are stored as given and nothing
   * here closes the descriptor.
   */
  public FileDescriptorMetadata(
          @org.jetbrains.annotations.NotNull p0_2 source,
          @org.jetbrains.annotations.NotNull AssetFileDescriptor descriptor) {
    super(0);

    this.source = source;
    this.descriptor = descriptor;
  }

  /**
   * Get the file descriptor.
   *
   * @return the file descriptor.
   */
  public @org.jetbrains.annotations.NotNull AssetFileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Get the source.
   *
   * @return A {@link p0_2}
   */
  public @org.jetbrains.annotations.NotNull p0_2 getSource() {
    return source;
  }
}
