/*
 * Image format filter that rejects every MIME type, a null one included, without reading from the
 * source.
 */
package app.image.source;

/** Reject all image formats. */
public final class DenyAllFilter implements ImageFormatFilter {
  public DenyAllFilter() {}

  public DenyAllFilter(int i) {}

  @Override
  public boolean accepts(@org.jetbrains.annotations.Nullable String mimeType, @org.jetbrains.annotations.NotNull okio.BufferedSource source) {
    return false;
  }
}
