package app.image.source;

/** Accepts only the MIME types matched by [isImageMimeType]. */
public final class ImageMimeFilter implements ImageFormatFilter {
  public ImageMimeFilter() {}

  public ImageMimeFilter(int i) {}

  @Override
  public boolean accepts(@pi0.m_2 String mimeType, @pi0.l_2 gh0.n_2 source) {
    // A null MIME type is rejected; the source argument is never inspected.
    return ImageFormatFilter.isImageMimeType(mimeType, source);
  }
}
