/*
 * Drawable that scales a bitmap once to a given size and paints it through a BitmapShader as a
 * rounded rectangle filling its bounds, with the corner radius half the larger dimension, so a
 * square image fills a circle. The shader is not scaled to the bounds, so the image lines up only
 * when the bounds match the intrinsic size at the canvas origin; beyond the bitmap, CLAMP repeats
 * its edge pixels.
 */
package app.chat.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class RoundedBitmapDrawable extends Drawable {
  public final RectF rect;

  public final float  radius;

  public final Paint  paint;

  public final Bitmap  bitmap;
  public Bitmap getBitmap() {
    return bitmap;
  }

  public RoundedBitmapDrawable(Bitmap image, float width,float height) {
    // Float sizes are truncated, e.g. 47.9 becomes 47; a size below 1 makes createScaledBitmap
    // throw.
    this.bitmap = Bitmap.createScaledBitmap(image, (int)width, (int)height, true);


    this.radius = width>height ? width/2 : height/2;
    rect = new RectF();
    paint = new Paint();
    paint.setColor(0xFFFFFFFF);
    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setShader(new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

  }

  public void setAntiAlias(boolean aa) {
    paint.setAntiAlias(aa);
    invalidateSelf();
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    rect.set(bounds);
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.drawRoundRect(rect, radius, radius, paint);
  }

  @Override
  public int getIntrinsicWidth() {
    return bitmap.getWidth();
  }

  @Override
  public int getIntrinsicHeight() {
    return bitmap.getHeight();
  }

  @Override
  public void setAlpha(int alpha) {
    // Skips the redraw when the alpha is unchanged.
    if (paint.getAlpha() != alpha) {
      paint.setAlpha(alpha);
      invalidateSelf();
    }
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    paint.setColorFilter(cf);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void setFilterBitmap(boolean filter) {
    paint.setFilterBitmap(filter);
    invalidateSelf();
  }

  @Override
  public void setDither(boolean dither) {
    paint.setDither(dither);
    invalidateSelf();
  }
}
