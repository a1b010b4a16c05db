package app.landalia;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

import app.resource.Resource;
import app.decode.Options;
import app.decode.ResourceDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stream adapter over WebpBitmapDecoder. decode buffers the whole stream and returns null when
 * reading fails.
 */
public class WebpStreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {

  public final WebpBitmapDecoder decoder;

  public WebpStreamBitmapDecoder(WebpBitmapDecoder decoder) {
    this.decoder = decoder;
  }

  @Nullable
  @Override
  public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
      throws IOException {
    return decoder.decode(source, width, height, options);
  }

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
    return decoder.handles(source, options);
  }
}
