package app.path.ops;

import android.content.Context;
import android.graphics.Bitmap;

import pi0.l_2;
import pi0.m_2;

/**
 * An image processing interface
 */
public interface BitmapTransform {

    /**
     * Apply transformations on a bitmap.
     *
     * @param context the context
     * @param bitmap the bitmap to transform, may be null
     * @return the transformed bitmap
     */
    @l_2 Bitmap transform(@l_2 Context context, @m_2 Bitmap bitmap);

}
