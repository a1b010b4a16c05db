/*
 * Static helpers that read the EXIF rotation angle.
 */
package app.image.source;

import coil.decode.ExifData;

public final class ImageSizeKt {
  /**
   * Any positive angle counts as rotated; 0 or a negative value does not.
   */
  public static final boolean isRotated(@org.jetbrains.annotations.NotNull ExifData builder) {
    return builder.getRotationDegrees() > 0;
  }

  /**
   * True only for exactly 90 or 270 degrees, the turns that swap width and height; 180 returns
   * false.
   */
  public static final boolean isQuarterTurn(@org.jetbrains.annotations.NotNull ExifData builder) {
    if (builder.getRotationDegrees() != 90 && builder.getRotationDegrees() != 270) {
      return false;
    } else {
      return true;
    }
  }
}
