/*
 * Builds an animated WebpDrawable from WebP bytes in a ByteBuffer. decode copies the remaining
 * bytes into a WebpImage and derives a power-of-two sample size from the requested size. It then
 * creates a WebpDecoder configured with the request's frame cache strategy and advances it to the
 * first frame. The decoder and that frame are handed to the drawable with an identity
 * transformation. handles gates this path on the DISABLE_ANIMATION option and an animated-WebP
 * header.
 */
package app.landalia;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.WebpHeaderParser;
import com.bumptech.glide.integration.webp.WebpImage;

import java.io.IOException;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.integration.webp.decoder.WebpDecoder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableResource;
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * WebpBufferDrawableDecoder decodes a {@link WebpDrawableResource} holding a {@link WebpDrawable}
 * from a {@link ByteBuffer}.
 */
public class WebpBufferDrawableDecoder implements ResourceDecoder<ByteBuffer, WebpDrawable> {

  /**
   * Memory option, false by default; when true, handles refuses every buffer before reading its
   * header.
   */
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.memory("com.bumptech.glide.integration.webp.decoder.ByteBufferWebpDecoder.DisableAnimation", false);

  public final Context context;
  public final BitmapPool bitmapPool;
  public final GifBitmapProvider decoderProvider;

  /**
   * Takes the array and bitmap pools from the Glide singleton for this context.
   */
  public WebpBufferDrawableDecoder(Context context) {
    this(context, Glide.get(context).getArrayPool(), Glide.get(context).getBitmapPool());
  }

  public WebpBufferDrawableDecoder(Context context, ArrayPool arrayPool, BitmapPool bitmapPool) {
    // Only the application context is kept, so the decoder does not hold on to an Activity that
    // was passed in.
    this.context = context.getApplicationContext();
    this.bitmapPool = bitmapPool;
    decoderProvider = new GifBitmapProvider(bitmapPool, arrayPool);
  }

  @Nullable
  @Override
  public Resource<WebpDrawable> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options)
      throws IOException {
    final byte[] byteBufferArray = new byte[source.remaining()];
    source.get(byteBufferArray, 0, byteBufferArray.length);
    final WebpImage webpImage = WebpImage.create(byteBufferArray);
    final int sampleSize = WebpUtils.calculateSampleSize(webpImage.getWidth(), webpImage.getHeight(), width, height);
    final WebpDecoder frameLoader =
        new WebpDecoder(decoderProvider, webpImage, source, sampleSize,
            options.get(WebpFrameLoader.FRAME_CACHE_STRATEGY));
    // Unlike WebpBitmapDecoder.decodeBuffer, the decoder is not cleared here, because it is handed
    // to the drawable together with the first frame.
    frameLoader.advance();
    return new WebpDrawableResource(new WebpDrawable(
        context,
        frameLoader,
        bitmapPool,
        UnitTransformation.<Bitmap>get(),
        width,
        height,
        frameLoader.getNextFrame()));
  }

  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) throws IOException {
    if (options.get(DISABLE_ANIMATION)) {
      return false;
    }
    final WebpHeaderParser.WebpImageType imageType =
        WebpHeaderParser.getType(source);
    return WebpHeaderParser.isAnimatedWebpType(imageType);
  }
}
