/*
 * Sends a Volley request through IAMRequest and hands the parsed IAMResponse to a SuccessListener.
 * Failures go to the error listener passed up to IAMRequest.
 */
package com.zoho.accounts.zohoaccounts.networking;

import com.android.volley.Response;

import java.util.Map;

public class IAMAsyncRequest extends IAMRequest {

    public SuccessListener successListener;

    public IAMAsyncRequest(
            int method,
            String url,
            Map<String, String> params,
            Map<String, String> headers,
            byte[] body,
            Response.ErrorListener errorListener,
            SuccessListener successListener
    ) {
        super(method, url, params, headers, body, errorListener);
        this.successListener = successListener;
    }

    public IAMAsyncRequest(
            int method,
            String url,
            Map<String, String> params,
            Map<String, String> headers,
            Response.ErrorListener errorListener,
            SuccessListener successListener
    ) {
        // A null body makes IAMRequest's getBody fall back to Volley's default body.
        this(method, url, params, headers, null, errorListener, successListener);
    }

    @Override
    public void handleResponse(IAMResponse response) {
        // With no listener set, a successful response is ignored.
        if (successListener != null) {
            successListener.onSuccess(response);
        }
    }
}
