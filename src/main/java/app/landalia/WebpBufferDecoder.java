/*
 * Adapts WebpBitmapDecoder to Glide's ResourceDecoder for ByteBuffer input, forwarding decode to
 * decodeBuffer and handles to handlesBuffer with the arguments unchanged.
 */
package app.landalia;

import android.graphics.Bitmap;

import java.io.IOException;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
    // Acceptance, including the DISABLE_BITMAP check, comes entirely from the shared
    // WebpBitmapDecoder.
    return decoder.handlesBuffer(source, options);
  }
}
