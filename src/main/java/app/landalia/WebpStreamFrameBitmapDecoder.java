package app.landalia;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.integration.webp.decoder.WebpDownsampler;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import androidx.annotation.NonNull;

/**
 * Decodes a {@link Bitmap} resource from an {@link InputStream} using a {@link WebpDownsampler}.
 */
public class WebpStreamFrameBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {

  public final WebpDownsampler decoder;
  public final ArrayPool arrayPool;

  public WebpStreamFrameBitmapDecoder(WebpDownsampler decoder, ArrayPool arrayPool) {
    this.decoder = decoder;
    this.arrayPool = arrayPool;
  }

  @Override
  public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
      throws IOException {
    // Decodes with the downsampler's default (empty) decode callbacks.
    return decoder.decode(source, width, height, options);
  }

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
    // Acceptance is decided entirely by WebpDownsampler.handles.
    return decoder.handles(source, options);
  }
}
