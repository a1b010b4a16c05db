/*
 * Blurs a bitmap with RenderScript's intrinsic Gaussian blur at its maximum radius of 25. It
 * returns a new ARGB_8888 bitmap of the same size and frees all RenderScript objects before
 * returning.
 */
package app.path.ops

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

class BlurImageAction : BitmapTransform {
    @Override
    override fun transform(context: Context, bitmap: Bitmap?): Bitmap {
        // Although the signature allows null, null input throws a NullPointerException here.
        val source = bitmap!!
        val resizedImage = Bitmap.createScaledBitmap(source, source.width, source.height, true)

        val resultBitmap: Bitmap =
            Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val rs = RenderScript.create(context)
        // The U8_4 element has four 8-bit channels, which matches the layout of ARGB_8888 pixels.
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val inAlloc = Allocation.createFromBitmap(rs, resizedImage)
        val outAlloc = Allocation.createFromBitmap(rs, resultBitmap)
        val radius = 25f;
        blurScript.setRadius(radius);

        // Set the blur input to the bitmap
        blurScript.setInput(inAlloc);
        blurScript.forEach(outAlloc);

        // Copy the blurred data to the output bitmap
        outAlloc.copyTo(resultBitmap);
        // These native resources are released only after copyTo, because the output allocation
        // must be read first.
        inAlloc.destroy();
        outAlloc.destroy();
        blurScript.destroy();
        rs.destroy();
        return resultBitmap
    }
}
