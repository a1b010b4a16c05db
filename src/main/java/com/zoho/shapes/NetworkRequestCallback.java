/*
 * Callback interface for image requests, given a non-null Context, an element id and a playback
 * flag.
 */
package com.zoho.shapes;

import android.content.Context;

public interface NetworkRequestCallback {
    public void onImageRequest(@androidx.annotation.NonNull Context context, String eleId, boolean isPlayback);
}
