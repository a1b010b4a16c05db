/*
 * Immutable bundle of connection settings for a live stream: base and WebSocket URLs, user id,
 * call key, client OTP and origin. The constructor copies these six strings and fixes the two
 * other fields: popping is always enabled, and headers come from the shared DefaultCustomHeaders
 * supplier. equals, hashCode and toString all cover all eight fields.
 */
package com.zoho.rtcp_player.liveevents.domain.entities;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

public final class StreamData {

    /**
     * Taken from the constructor's rtcpBaseUrl argument; wssUrl likewise comes from rtcpWssUrl.
     */
    public final String baseUrl;

    public final String rtcpUserId;

    public final String callKey;

    public final String clientOtp;

    public final String wssUrl;

    public final String origin;

    /**
     * Always true for objects built by this constructor.
     */
    public final boolean isPopEnabled;

    /**
     * A Kotlin no-argument function meant to supply headers; the default returns null.
     */
    public final Function0 customHeaders;

    public StreamData(String rtcpBaseUrl,
                      String rtcpUserId,
                      String callKey,
                      String clientOtp,
                      String rtcpWssUrl,
                      String origin) {
        this.baseUrl = rtcpBaseUrl;
        this.rtcpUserId = rtcpUserId;
        this.callKey = callKey;
        this.clientOtp = clientOtp;
        this.wssUrl = rtcpWssUrl;
        this.origin = origin;
        this.isPopEnabled = true;
        // Every instance shares one supplier object, so the customHeaders comparison in equals
        // matches.
        this.customHeaders = DefaultCustomHeaders.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;

        if(!(other instanceof StreamData)) return false;

        StreamData otherData = (StreamData) other;

        if(!Objects.equals(baseUrl, otherData.baseUrl)){
            return false;
        }

        if(!Objects.equals(rtcpUserId, otherData.rtcpUserId)){
            return false;
        }

        if(!Objects.equals(callKey, otherData.callKey)){
            return false;
        }

        if(!Objects.equals(clientOtp, otherData.clientOtp)){
            return false;
        }

        if(!Objects.equals(wssUrl, otherData.wssUrl)){
            return false;
        }

        if(!Objects.equals(origin, otherData.origin)){
            return false;
        }

        // The booleans are boxed and compared by value.
        if(!Objects.equals(isPopEnabled, otherData.isPopEnabled)){
            return false;
        }

        return Objects.equals(customHeaders, otherData.customHeaders);
    }

    @Override
    public final int hashCode() {
        // Combines hashes in field order, each step as 31*previous + next; for two fields with
        // hashes a and b, the result is 31*a + b. Field hashes are taken directly, not through
        // Objects.hashCode.
        return 31 * (31 * (31 * (31 * (31 * (31 * (31 * baseUrl.hashCode() + rtcpUserId.hashCode()) + callKey.hashCode()) + clientOtp.hashCode()) + wssUrl.hashCode()) + origin.hashCode()) + Objects.hashCode(isPopEnabled)) + customHeaders.hashCode();
    }

    @Override
    public final String toString() {
        // The text includes clientOtp and callKey as given.
        return "StreamData(baseUrl=" + baseUrl + ", rtcpUserId=" + rtcpUserId + ", callKey=" + callKey + ", clientOtp=" + clientOtp + ", wssUrl=" + wssUrl + ", origin=" + origin + ", isPopEnabled=" + isPopEnabled + ", getCustomHeaders=" + customHeaders + ")";

    }
}
