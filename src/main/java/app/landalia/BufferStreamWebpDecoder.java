package app.landalia;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.resource.Resource;
import app.decode.Options;
import app.decode.ResourceDecoder;
import app.util.ByteBufferUtils;

import androidx.annotation.NonNull;

/**
 * ByteBuffer based WebP decoder that creates {@code Bitmap} resources by streaming the buffer to a {@link WebpDecoder}.
 */
public class BufferStreamWebpDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {

  public final WebpDecoder decoder;

  public BufferStreamWebpDecoder(WebpDecoder decoder) {
    this.decoder = decoder;
  }

  @Override
  public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options)
      throws IOException {
    // Wraps the buffer as a stream so the stream-based WebpDecoder can be reused.
    InputStream inputStream = ByteBufferUtils.toStream(source);
    // Always decodes with DEFAULT_CONFIG; options do not choose the bitmap config here.
    return decoder.decode(inputStream, width, height, options, WebpDecoder.DEFAULT_CONFIG);
  }

  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) throws IOException {
    // handles checks the buffer itself, not the wrapped stream.
    return decoder.handlesBuffer(source, options);
  }
}
