package app.image.source;

/** Always accept image format. */
public final class AllowAllFilter implements ImageFormatFilter {
  public AllowAllFilter() {}

  public AllowAllFilter(int i) {}

  @Override
  public boolean accepts(@pi0.m_2 String mimeType, @pi0.l_2 gh0.n_2 source) {
    // Accepts even a null MIME type; neither argument is read.
    return true;
  }
}
