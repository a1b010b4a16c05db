package app.playback;

/** Provides the speed to apply to the media. */
public interface SpeedProvider {

  /**
   * Returns the speed to apply at the given time.
   *
   * @param outputTimeUs The time, in microseconds.
   * @return The speed at that time.
   */
  float getSpeedAt(long outputTimeUs);
}
