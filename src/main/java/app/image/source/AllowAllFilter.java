/*
 * Image format filter that accepts every MIME type, a null one included, without reading the
 * source.
 */
package app.image.source;

/** Always accept image format. */
public final class AllowAllFilter implements ImageFormatFilter {
  public AllowAllFilter() {}

  public AllowAllFilter(int i) {}

  @Override
  public boolean accepts(@org.jetbrains.annotations.Nullable String mimeType, @org.jetbrains.annotations.NotNull okio.BufferedSource source) {
    return true;
  }
}
