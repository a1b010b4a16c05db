/*
 * Partial-image listener for Android's ImageDecoder that returns true for every decode error, so
 * decoding keeps the partly decoded image instead of failing.
 */
package app.image.source;

import android.graphics.ImageDecoder;

/** A [ImageDecoder.OnPartialImageListener] that always returns true. */
public final class AcceptAllPartialImageListener implements ImageDecoder.OnPartialImageListener {
  public AcceptAllPartialImageListener() {}

  /**
   * The int argument is ignored, so this builds the same stateless listener.
   */
  public AcceptAllPartialImageListener(int i) {}

  @Override
  public boolean onPartialImage(ImageDecoder.DecodeException exception) {
    return true;
  }
}
