package com.zoho.shapes;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * What a shape's image request reports back: started (with the placeholder), loaded, failed (with
 * the error image) and cleared.
 */
public interface GlideCallBacks {
    void onBitmapLoaded(@Nullable Bitmap bitmap);

    void onBitmapFetchFailed(@Nullable Drawable errorDrawable);

    void onResourceCleared();

    void onBitmapFetchInitiated(@Nullable Drawable placeHolderDrawable);
}
