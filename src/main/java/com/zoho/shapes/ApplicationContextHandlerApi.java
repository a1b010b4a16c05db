/*
 * Declares access to an Android application Context and a WebView, and a way to load a URL into a
 * WebView, reporting success or failure through callbacks.
 */
package com.zoho.shapes;

import android.content.Context;
import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ApplicationContextHandlerApi {
    @NotNull
    Context getApplicationContext();

    @NotNull
    WebView getWebView();

    void renderAuthenticatedWebView(@NotNull WebView webView, @NotNull Function0<Unit> onSuccess, @NotNull Function0<Unit> onFailure, @NotNull String url);
}
