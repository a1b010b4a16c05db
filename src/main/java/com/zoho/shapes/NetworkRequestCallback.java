package com.zoho.shapes;

import android.content.Context;

public interface NetworkRequestCallback {
    public void onImageRequest(@annotations.NonNull Context context, String eleId, boolean isPlayback);
}
