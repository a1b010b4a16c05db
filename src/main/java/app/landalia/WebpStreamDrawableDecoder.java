/*
 * Turns a WebP InputStream into a WebpDrawable by reading the whole stream into memory and passing
 * it, wrapped as a ByteBuffer, to the injected buffer decoder. handles reads only the header,
 * passing the ArrayPool to the parser, and accepts animated WebP unless DISABLE_ANIMATION is set.
 * The DISABLE_ANIMATION key here differs from the one in WebpBufferDrawableDecoder, so the two
 * options are set independently.
 */
package app.landalia;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.integration.webp.WebpHeaderParser;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

/**
 * A {@link ResourceDecoder} for WebP images that creates {@link WebpDrawable}s. It reads the
 * stream into a buffer and delegates the rest of the work to a {@link ByteBuffer} decoder.
 */
public class WebpStreamDrawableDecoder implements ResourceDecoder<InputStream, WebpDrawable> {

  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.memory("com.bumptech.glide.integration.webp.decoder.StreamWebpDecoder.DisableAnimation", false);

  public final ResourceDecoder<ByteBuffer, WebpDrawable> bufferDecoder;
  public final ArrayPool arrayPool;

  public WebpStreamDrawableDecoder(ResourceDecoder<ByteBuffer, WebpDrawable> bufferDecoder, ArrayPool arrayPool) {
    this.bufferDecoder = bufferDecoder;
    this.arrayPool = arrayPool;
  }

  @Nullable
  @Override
  public Resource<WebpDrawable> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
      throws IOException {
    final byte[] data = WebpUtils.toByteArray(source);
    // A read failure surfaces as a null resource; the exception itself is only logged inside
    // WebpUtils.toByteArray.
    if (data == null) {
      return null;
    }
    // The entire stream is held in memory before decoding starts.
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return bufferDecoder.decode(byteBuffer, width, height, options);
  }

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
    if (options.get(DISABLE_ANIMATION)) {
      return false;
    }
    final WebpHeaderParser.WebpImageType imageType =
        WebpHeaderParser.getType(source, arrayPool);
    return WebpHeaderParser.isAnimatedWebpType(imageType);
  }
}
