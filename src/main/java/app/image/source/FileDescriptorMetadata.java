package app.image.source;

import android.content.res.AssetFileDescriptor;

import jj.p0_2;

/** Metadata that carries a source together with its {@link AssetFileDescriptor}. */
public final class FileDescriptorMetadata extends ImageSource.Metadata {

  public final @pi0.l_2 p0_2 source;
  public final @pi0.l_2 AssetFileDescriptor descriptor;

  /**
   * Pairs a source with an asset file descriptor; both references are stored as given and nothing
   * here closes the descriptor.
   */
  public FileDescriptorMetadata(
          @pi0.l_2 p0_2 source,
          @pi0.l_2 AssetFileDescriptor descriptor) {
    super(0);

    this.source = source;
    this.descriptor = descriptor;
  }

  /**
   * Get the file descriptor.
   *
   * @return the file descriptor.
   */
  public @pi0.l_2 AssetFileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Get the source.
   *
   * @return A {@link p0_2}
   */
  public @pi0.l_2 p0_2 getSource() {
    return source;
  }
}
