/*
 * Callback that receives a result as a map from string keys to string values.
 */
package com.zoho.shapes;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public interface AudioStatusCallBack {
    void onSuccess(@NotNull HashMap<String, String> result);
}
