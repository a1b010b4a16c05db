/*
 * Filter that accepts only image/jpeg, image/webp, image/heic and image/heif by delegating to
 * isImageMimeType; a null type is rejected and the source is never read.
 */
package app.image.source;

/** Accepts only the MIME types matched by [isImageMimeType]. */
public final class ImageMimeFilter implements ImageFormatFilter {
  public ImageMimeFilter() {}

  public ImageMimeFilter(int i) {}

  @Override
  public boolean accepts(@org.jetbrains.annotations.Nullable String mimeType, @org.jetbrains.annotations.NotNull okio.BufferedSource source) {
    return ImageFormatFilter.isImageMimeType(mimeType, source);
  }
}
