package app.image.source;

/**
 * Decides whether an image format, given its MIME type and source, is accepted.
 */
public interface ImageFormatFilter {

  @org.jetbrains.annotations.NotNull FilterHolder HOLDER = FilterHolder.INSTANCE;

  /** Returns true if the image format is accepted. */
  abstract boolean accepts(@org.jetbrains.annotations.Nullable String mimeType, @org.jetbrains.annotations.NotNull okio.BufferedSource source);

  /**
   * Reject all image formats.
   */
  @kotlin.jvm.JvmField
  @org.jetbrains.annotations.NotNull ImageFormatFilter REJECT_ALL = new DenyAllFilter(0);

  /**
   * Same result as REJECT_ALL: false for every input, including null.
   */
  static boolean denyAll(String mimeType, okio.BufferedSource source) {
    return false;
  }

  /**
   * Only accept JPEG, WebP, HEIC and HEIF.
   */
  @kotlin.jvm.JvmField
  @org.jetbrains.annotations.NotNull ImageFormatFilter ACCEPT_IMAGE_FORMATS = new ImageMimeFilter(0);

  /**
   * Delegates to isImageMimeType, matching the result of ACCEPT_IMAGE_FORMATS.
   */
  static boolean checkImageMimeType(String mimeType, okio.BufferedSource source) {
    return isImageMimeType(mimeType, source);
  }

  static boolean isImageMimeType(String mimeType, okio.BufferedSource source) {
    // Exact, case-sensitive match, so "image/JPEG" or "image/jpeg; q=1" is rejected; null is
    // rejected first.
    return mimeType != null && (
            mimeType.equals("image/jpeg")
                    || mimeType.equals("image/webp")
                    || mimeType.equals("image/heic")
                    || mimeType.equals("image/heif")
    );
  }

  /**
   * Always accept image format.
   */
  @kotlin.jvm.JvmField
  @org.jetbrains.annotations.NotNull ImageFormatFilter ACCEPT_ALL = new AllowAllFilter(0);

  /**
   * Same result as ACCEPT_ALL: true for every input, including null.
   */
  static boolean allowAll(String mimeType, okio.BufferedSource source) {
    return true;
  }

  final class FilterHolder {
    public static final FilterHolder INSTANCE = new FilterHolder(0);

    public FilterHolder() {}

    // Overload taking an ignored marker argument.
    public FilterHolder(int i) {}
  }

  static boolean allowAllFallback(String mimeType, okio.BufferedSource source) {
    return true;
  }

  static boolean denyAllFallback(String mimeType, okio.BufferedSource source) {
    return false;
  }

}
