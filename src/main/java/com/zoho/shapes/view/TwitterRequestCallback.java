/*
 * Callback that receives a non-null JSON response and may throw parse or JSON exceptions back to
 * its caller.
 */
package com.zoho.shapes.view;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;

public interface TwitterRequestCallback {

    void onResponse(@NonNull JSONObject twitterWidgetResponse) throws ParseException, JSONException;
}
