/*
 * Mutable holder for one network call's outcome: the parsed JSON body, okhttp headers, a success
 * flag, an error code and an exception, each read and written through plain accessors. Nothing
 * links the fields, so success stays false until setSuccess(true) is called, and a failed result
 * may still have a null errorCode or exception.
 */
package com.zoho.accounts.zohoaccounts.networking;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

import okhttp3.Headers;

import org.json.JSONObject;

public class IAMNetworkResponse {
    public JSONObject responseJson;
    public Headers headers;
    public boolean success;
    public IAMErrorCodes errorCode;
    public Exception exception;

    public Exception getException() {
        return exception;
    }

    public Headers getHeaders() {
        return headers;
    }

    public IAMErrorCodes getErrorCode() {
        return errorCode;
    }

    public JSONObject getResponseJson() {
        return responseJson;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setErrorCode(IAMErrorCodes errorCode) {
        this.errorCode = errorCode;
    }

    public void setResponseJson(JSONObject responseJson) {
        this.responseJson = responseJson;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
