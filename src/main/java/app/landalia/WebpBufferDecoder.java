package app.landalia;

import android.graphics.Bitmap;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.resource.Resource;
import app.decode.Options;
import app.decode.ResourceDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Adapts WebpBitmapDecoder to a ByteBuffer source. decode and handles pass through unchanged, so
 * DISABLE_BITMAP applies here too.
 */
public class WebpBufferDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {

  public final WebpBitmapDecoder decoder;

  public WebpBufferDecoder(WebpBitmapDecoder decoder) {
    this.decoder = decoder;
  }

  @Nullable
  @Override
  public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options)
      throws IOException {
    return decoder.decodeBuffer(source, width, height, options);
  }

  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) throws IOException {
    return decoder.handlesBuffer(source, options);
  }
}
