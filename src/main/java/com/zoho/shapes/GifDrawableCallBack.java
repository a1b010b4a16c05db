package com.zoho.shapes;

import androidx.annotation.NonNull;

/**
 * What a GIF request reports back: the file it was saved to, that the image cache already holds
 * it, or that it was cleared.
 */
public interface GifDrawableCallBack {
    void onGifFileLoaded(@NonNull String filePath);

    void onGifCacheLoaded();

    void onResourceCleared();
}
