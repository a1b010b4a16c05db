package app.image.source;

import okio.Path;

public final class ImageSourcesKt {
  /** Create an [ImageSource] instance backed by [source]. */
  public static @org.jetbrains.annotations.NotNull ImageSource fromSource(
          @org.jetbrains.annotations.NotNull okio.BufferedSource source,
          @org.jetbrains.annotations.NotNull okio.FileSystem fileSystem,
          @org.jetbrains.annotations.Nullable ImageSource.Metadata metadata
  ) {
    return new SourceImageSource(source, fileSystem, metadata);
  }

  public static ImageSource fromSource$default(okio.BufferedSource source, okio.FileSystem fileSystem, ImageSource.Metadata metadata, int mask, Object unused) {
    // Bit 4 flags the third parameter as omitted, so metadata defaults to null.
    if ((mask & 4) != 0) metadata = null;
    return fromSource(source, fileSystem, metadata);
  }

  /**
   * @param cacheFile The file containing the source's data.
   * @param fileSystem The file system where [cacheFile] exists.
   * @param diskCacheKey An optional key for this file.
   * @param closeable An optional resource passed to the image source.
   * @param metadata Any metadata attached to the [ImageSource].
   */
  public static @org.jetbrains.annotations.NotNull ImageSource fromFile(
          @org.jetbrains.annotations.NotNull Path cacheFile,
          @org.jetbrains.annotations.NotNull okio.FileSystem fileSystem,
          @org.jetbrains.annotations.Nullable String diskCacheKey,
          @org.jetbrains.annotations.Nullable AutoCloseable closeable,
          @org.jetbrains.annotations.Nullable ImageSource.Metadata metadata
  ) {
    // The closeable is handed on to the image source and is not closed here.
    return new FileImageSource(
            cacheFile,
            fileSystem,
            diskCacheKey,
            closeable,
            metadata
    );
  }

  public static ImageSource fromFile$default(Path cacheFile, okio.FileSystem fileSystem, String diskCacheKey, AutoCloseable closeable, ImageSource.Metadata metadata, int mask, Object unused) {
    // Each bit flags an omitted parameter by position: 4 diskCacheKey, 8 closeable, 0x10 metadata;
    // mask 0x1C nulls all three.
    if ((mask & 0x10) != 0) metadata = null;
    if ((mask & 8) != 0) closeable = null;
    if ((mask & 4) != 0) diskCacheKey = null;
    return fromFile(cacheFile, fileSystem, diskCacheKey, closeable, metadata);
  }
}
