/*
 * A final class with no members that only its own static block instantiates.
 */
package com.zoho.rtcp_player.liveevents.wmsconnection;

public final class MessageOperation {
    static {
        new MessageOperation();
    }

    private MessageOperation() {
    }
}
