/*
 * Callback pair: onSuccess gets a non-null response, string map and string; onFailure gets
 * nothing.
 */
package com.zoho.shapes;

import java.util.HashMap;

public interface VideoStatusApiCallBack {
    void onSuccess(@androidx.annotation.NonNull VideoStatusResponse videoStatusResponse, @androidx.annotation.NonNull HashMap<String, String> hashMap, @androidx.annotation.NonNull String str);

    void onFailure();
}
