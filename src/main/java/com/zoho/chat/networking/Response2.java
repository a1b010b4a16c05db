/*
 * Mutable result of a network task: HTTP status, parsed data, headers, and a ResponseCode that
 * NetworkTask uses to choose between onSuccess and onFailure. Every field stays null or zero until
 * a task sets it.
 */
package com.zoho.chat.networking;

import java.util.HashMap;

public class Response2 {
    public HashMap getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(HashMap responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public HashMap responseHeaders;
    public Object data;
    public ResponseCode code;


    public int getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public int httpStatus;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public ResponseCode getCode() {
        return code;
    }

    public void setCode(ResponseCode code) {
        this.code = code;
    }

    /**
     * Each constant carries readable text. getName returns the constant's identifier, such as
     * "NETWORK_ERROR", not that text.
     */
    public enum ResponseCode {
        OK("OK"),
        AUTHENTICATION_ERROR("Invalid token submitted"),
        NETWORK_ERROR("BAD request or network error"),
        GENERAL_ERROR("Something went wrong");
        String description;

        ResponseCode(String desc) {
            this.description = desc;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name();
        }

    }
}
