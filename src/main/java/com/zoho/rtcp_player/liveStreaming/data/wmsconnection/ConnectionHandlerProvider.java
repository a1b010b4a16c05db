/*
 * Function0 that returns WebSocketConnectionHandler.getDefaultScope() on every invoke, reading it
 * again on each call instead of storing it.
 */
package com.zoho.rtcp_player.liveStreaming.data.wmsconnection;

import kotlin.jvm.functions.Function0;

public final class ConnectionHandlerProvider implements Function0 {
    public ConnectionHandlerProvider() {
    }

    @Override
    public final Object invoke() {
        return WebSocketConnectionHandler.getDefaultScope();
    }

    public ConnectionHandlerProvider(int i) {
    }
}
