/*
 * Decodes a single Bitmap from WebP data held in an InputStream or ByteBuffer, and decides whether
 * such input is accepted. The stream path reads everything into a byte array and wraps it, so both
 * paths meet in decodeBuffer. decodeBuffer builds a WebpImage, picks a power-of-two sample size
 * and pulls one frame through a WebpDecoder. The two handles methods share the DISABLE_BITMAP
 * check and differ only in how the header is read: the stream variant passes the ArrayPool to the
 * header parser, the buffer variant does not.
 */
package app.landalia;

import android.graphics.Bitmap;

import com.bumptech.glide.integration.webp.WebpHeaderParser;
import com.bumptech.glide.integration.webp.WebpImage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.integration.webp.decoder.WebpDecoder;

import androidx.annotation.NonNull;

public class WebpBitmapDecoder {

  /**
   * Memory-only option, false by default; when true, both handles methods reject the input before
   * any header is read.
   */
  public static final Option<Boolean> DISABLE_BITMAP =
      Option.memory("com.bumptech.glide.integration.webp.decoder.AnimatedWebpBitmapDecoder.DisableBitmap", false);

  public final BitmapPool bitmapPool;
  public final ArrayPool arrayPool;
  public final GifBitmapProvider decoderProvider;

  public WebpBitmapDecoder(ArrayPool arrayPool, BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
    this.arrayPool = arrayPool;
    this.decoderProvider = new GifBitmapProvider(bitmapPool, arrayPool);
  }

  public Resource<Bitmap> decode(InputStream source, int width, int height, Options options) throws IOException {
    final byte[] data = WebpUtils.toByteArray(source);
    // A read failure makes toByteArray return null, which is passed on as a null resource rather
    // than an exception.
    if (data == null) {
      return null;
    }
    return decodeBuffer(ByteBuffer.wrap(data), width, height, options);
  }

  public Resource<Bitmap> decodeBuffer(ByteBuffer byteBuffer, int outputWidth, int outputHeight, Options options)
      throws IOException {
    final byte[] byteBufferArray = new byte[byteBuffer.remaining()];
    byteBuffer.get(byteBufferArray, 0, byteBufferArray.length);
    final WebpImage webpImage = WebpImage.create(byteBufferArray);
    final int sampleSize =
        WebpUtils.calculateSampleSize(webpImage.getWidth(), webpImage.getHeight(), outputWidth, outputHeight);
    final WebpDecoder decoder = new WebpDecoder(decoderProvider, webpImage, byteBuffer, sampleSize);
    try {
      // advance moves to the first frame, so getNextFrame returns that frame; clear in the finally
      // block runs on both the normal and the exceptional path.
      decoder.advance();
      return BitmapResource.obtain(decoder.getNextFrame(), bitmapPool);
    } finally {
      decoder.clear();
    }
  }

  public boolean handles(InputStream source, @NonNull Options options) throws IOException {
    if (options.get(DISABLE_BITMAP)) {
      return false;
    }
    final WebpHeaderParser.WebpImageType imageType =
        WebpHeaderParser.getType(source, arrayPool);
    // Only input whose header parses as an animated WebP type is accepted.
    return WebpHeaderParser.isAnimatedWebpType(imageType);
  }

  public boolean handlesBuffer(ByteBuffer source, @NonNull Options options) throws IOException {
    if (options.get(DISABLE_BITMAP)) {
      return false;
    }
    final WebpHeaderParser.WebpImageType imageType =
        WebpHeaderParser.getType(source);
    return WebpHeaderParser.isAnimatedWebpType(imageType);
  }
}
