package app.landalia;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

import app.resource.Resource;
import app.decode.Options;
import app.decode.ResourceDecoder;
import app.pool.ArrayPool;

import androidx.annotation.NonNull;

/**
 * Decodes a {@link Bitmap} resource from an {@link InputStream} using a {@link WebpDecoder}.
 */
public class WebpStreamFrameBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {

  public final WebpDecoder decoder;
  public final ArrayPool arrayPool;

  public WebpStreamFrameBitmapDecoder(WebpDecoder decoder, ArrayPool arrayPool) {
    this.decoder = decoder;
    this.arrayPool = arrayPool;
  }

  @Override
  public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
      throws IOException {
    // Always uses WebpDecoder.DEFAULT_CONFIG; options cannot choose another config here.
    return decoder.decode(source, width, height, options, WebpDecoder.DEFAULT_CONFIG);
  }

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
    // Acceptance is decided entirely by WebpDecoder.handles.
    return decoder.handles(source, options);
  }
}
