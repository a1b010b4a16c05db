package com.zoho.accounts.zohoaccounts.networking;

import com.zoho.accounts.zohoaccounts.LogUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an HTTP response from the IAM API.
 * Wraps raw response data and headers, providing convenience methods to access
 * the response as a String or JSONObject.
 */
public final class IAMResponse {

    /**
     * The constructor stores the given array and map as they are.
     */
    public final byte[] data;
    public final Map<String, String> headers;

    /**
     * Constructs an IAMResponse with raw byte data and headers.
     *
     * @param data    The raw response data
     * @param headers The HTTP response headers
     */
    public IAMResponse(byte[] data, Map<String, String> headers) {
        this.data = data;
        this.headers = headers;
    }

    /**
     * Returns the raw response data as a byte array.
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Returns the HTTP headers of the response.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }


    /**
     * Parses the response data as a JSONObject.
     * If parsing fails, returns an empty JSONObject and logs the exception.
     *
     * @return JSONObject representation of the response data
     */
    public JSONObject toJson() {
        // A malformed body yields an empty object, not null, so a parse failure looks the same as
        // "{}". Only JSONException is caught.
        try {
            return new JSONObject(getText());
        } catch (JSONException e) {
            LogUtil.logException(e);
            return new JSONObject();
        }
    }

    /**
     * Converts the raw response data to a String.
     */
    public String getText() {
        // Decodes with the platform default charset. Null data throws NullPointerException, which
        // toJson does not catch.
        return new String(data);
    }

}
