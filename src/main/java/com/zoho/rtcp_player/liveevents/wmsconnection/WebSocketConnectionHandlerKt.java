/*
 * Prepends "av_" to a key, turning "mic" into "av_mic".
 */
package com.zoho.rtcp_player.liveevents.wmsconnection;

public final class WebSocketConnectionHandlerKt {
    public static String addAvPrefix(String key) {
        return "av_".concat(key);
    }
}
