package app.image.source;

import okio.Path;

/**
 * Wraps image data that can be read as a source or through a file, with optional metadata.
 */
public interface ImageSource extends AutoCloseable {

  /** The source of the image data. */
  abstract @org.jetbrains.annotations.NotNull okio.BufferedSource source();

  /** The source of the image data, or null. */
  abstract @org.jetbrains.annotations.Nullable okio.BufferedSource peekSource();

  /** The file holding the image data. */
  abstract @org.jetbrains.annotations.NotNull Path file();

  /** The file system that holds the file. */
  abstract @org.jetbrains.annotations.NotNull okio.FileSystem getFileSystem();

  /** The file holding the image data, or null. */
  abstract @org.jetbrains.annotations.Nullable Path getCacheFile();

  /** Any metadata attached to this image source. */
  abstract @org.jetbrains.annotations.Nullable Metadata getMetadata();

  /** Any metadata attached to an [ImageSource]. */
  abstract class Metadata {
    /**
     * Metadata holds no state; subclasses here pass 0 to the int overload, which stores nothing.
     */
    public Metadata() {}

    // Overload taking an ignored marker argument.
    public Metadata(int i) {}
  }
}
