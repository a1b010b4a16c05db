package app.image.source;

public final class ImageSizeKt {
  public static final boolean isRotated(@org.jetbrains.annotations.NotNull ArcPathInfoBuilder builder) {
    return builder.degrees > 0;
  }

  public static final boolean isQuarterTurn(@org.jetbrains.annotations.NotNull ArcPathInfoBuilder builder) {
    // Only exactly 90 or 270 counts; 450 or -90 returns false.
    if (builder.degrees != 90 && builder.degrees != 270) {
      return false;
    } else {
      return true;
    }
  }
}
