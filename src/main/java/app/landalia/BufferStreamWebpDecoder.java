package app.landalia;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.integration.webp.decoder.WebpDownsampler;
import com.bumptech.glide.util.ByteBufferUtil;

import androidx.annotation.NonNull;

/**
 * ByteBuffer based WebP decoder that creates {@code Bitmap} resources by streaming the buffer to a {@link WebpDownsampler}.
 */
public class BufferStreamWebpDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {

  public final WebpDownsampler decoder;

  public BufferStreamWebpDecoder(WebpDownsampler decoder) {
    this.decoder = decoder;
  }

  @Override
  public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options)
      throws IOException {
    // Wraps the buffer as a stream so the stream-based WebpDownsampler can be reused.
    InputStream inputStream = ByteBufferUtil.toStream(source);
    // Decodes with the downsampler's default (empty) decode callbacks.
    return decoder.decode(inputStream, width, height, options);
  }

  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) throws IOException {
    // handles checks the buffer itself, not the wrapped stream.
    return decoder.handles(source, options);
  }
}
