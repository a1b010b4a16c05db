package com.zoho.accounts.zohoaccounts.networking;

import android.net.Uri;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for IAM API network requests.
 * This class extends Volley's {@link Request} and provides a common structure
 * for handling headers, parameters, JSON body, byte body, and response parsing.
 *
 * <p>Specific request types such as {@link IAMAsyncRequest} extend this class
 * and implement their own response handling.</p>
 */
abstract class IAMRequest extends Request<IAMResponse> {
    // Retry policy constants
    public static final int DEFAULT_TIMEOUT_MS = 60000;
    /**
     * Zero retries means a timeout fails at once, and the backoff multiplier never takes effect.
     */
    public static final int DEFAULT_RETRIES = 0;

    public final Map<String, String> headers;
    public final Map<String, String> params;
    public byte[] body;
    public JsonObjectRequest jsonRequest;

    /**
     * Constructor for byte[] body-based requests.
     *
     * @param method        HTTP method (GET, POST, etc.)
     * @param url           Request URL
     * @param params        Request parameters
     * @param headers       Request headers
     * @param body          Raw byte body
     * @param errorListener Error callback
     */
    public IAMRequest(
            int method,
            String url,
            Map<String, String> params,
            Map<String, String> headers,
            byte[] body,
            Response.ErrorListener errorListener
    ) {
        // For GET, params are moved into the query string. buildUrl is static because it has to
        // run before super.
        super(method, buildUrl(method, url, params), errorListener);
        this.headers = headers;
        this.params = params;
        this.body = body;
        applyDefaultRetryPolicy();
    }

    /**
     * Constructor for requests carrying a {@link JsonObjectRequest}.
     *
     * @param method        HTTP method
     * @param url           Request URL
     * @param params        Request parameters
     * @param headers       Request headers
     * @param jsonRequest   JsonObjectRequest stored with this request
     * @param errorListener Error callback
     */
    public IAMRequest(
            int method,
            String url,
            Map<String, String> params,
            Map<String, String> headers,
            JsonObjectRequest jsonRequest,
            Response.ErrorListener errorListener
    ) {
        super(method, buildUrl(method, url, params), errorListener);
        this.headers = headers;
        this.params = params;
        this.jsonRequest = jsonRequest;
        applyDefaultRetryPolicy();
    }

    /**
     * Constructor for byte[] body-based requests.
     *
     * @param method        HTTP method (GET, POST, etc.)
     * @param url           Request URL
     * @param params        Request parameters
     * @param headers       Request headers
     * @param body          Raw byte body
     * @param futureRequest Request future to notify response
     */
    public IAMRequest(
            int method,
            String url,
            Map<String, String> params,
            Map<String, String> headers,
            byte[] body,
            RequestFuture<IAMResponse> futureRequest
    ) {
        // The future is the error listener here. Success still goes through the subclass's
        // handleResponse.
        super(method, buildUrl(method, url, params), futureRequest);
        this.headers = headers;
        this.params = params;
        this.body = body;
        applyDefaultRetryPolicy();
    }


    /**
     * Abstract method to handle successful network response.
     * Must be implemented by subclasses
     *
     * @param response IAMResponse object
     */
    abstract public void handleResponse(IAMResponse response);


    @Override
    public void deliverResponse(IAMResponse response) {
        // A null response becomes an error whose message is the invalid_json_response name.
        if (response != null) {
            handleResponse(response);
        } else {
            deliverError(new VolleyError(IAMErrorCodes.invalid_json_response.name()));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
    }

    // region build url for get request and method to string util method
    public static String buildUrl(int method, String url, Map<String, String> params) {
        Uri uri = Uri.parse(url);
        // Only GET puts params in the URL. A null or empty map leaves the URL unchanged.
        if (method == Method.GET && params != null && !params.isEmpty()) {
            uri = IAMOAuth2SDKImpl.Companion.appendQueryParameters(uri, params);
        }

        return uri.toString();
    }

    /**
     * Codes not listed here fall through, so HEAD (4) gives "???? 4".
     */
    public static String methodToString(int method) {
        switch (method) {
            case Method.GET:
                return "GET";
            case Method.POST:
                return "POST";
            case Method.PUT:
                return "PUT";
            case Method.DELETE:
                return "DELETE";
            default:
                return "???? " + method;
        }
    }


    /**
     * This is final because constructors call it, so a subclass cannot override code that runs
     * before its own fields are set.
     */
    public final void applyDefaultRetryPolicy() {
        setRetryPolicy(
                new DefaultRetryPolicy(
                        DEFAULT_TIMEOUT_MS,
                        DEFAULT_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );

        // Server errors (5xx) are not retried either.
        setShouldRetryServerErrors(false);
    }


    @Override
    public byte[] getBody() throws AuthFailureError {
        // For example, 3 raw bytes become 4 Base64 characters. Without a byte body, Volley's
        // default encodes getParams as the body.
        if (body != null) {
            // The raw body is sent Base64-encoded without line wrapping.
            byte[] body = Base64.encode(this.body, Base64.NO_WRAP);
            return body;
        }
        return super.getBody();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Copying keeps the base map unmodified. Headers passed in override defaults with the same
        // name.
        Map<String, String> headers = new HashMap<>(super.getHeaders());

        if (this.headers != null && !this.headers.isEmpty()) {
            headers.putAll(this.headers);
        }

        return headers;
    }


    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // Starts from the base request's header map rather than its params.
        Map<String, String> params = new HashMap<>(super.getHeaders());

        if (this.params != null && !this.params.isEmpty()) {
            // Explicit params overwrite entries with the same name.
            params.putAll(this.params);
        }
        return params;
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return super.getRetryPolicy();
    }


    @Override
    public Response<IAMResponse> parseNetworkResponse(NetworkResponse networkResponse) {
        // The raw bytes and headers are wrapped without parsing, so this never reports a parse
        // error.
        return Response.success(
                new IAMResponse(networkResponse.data, networkResponse.headers),
                getCacheEntry());
    }

}
