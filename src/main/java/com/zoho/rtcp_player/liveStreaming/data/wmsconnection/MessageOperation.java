package com.zoho.rtcp_player.liveStreaming.data.wmsconnection;

import pi0.l_2;

import r4.c0_2;

/**
 * Operation name strings carried in socket messages. They are matched exactly, so changing a value
 * breaks matching.
 */
@c0_2(parameters = 1)
public final class MessageOperation {

    public static final int $stable = 0;
    public static final @l_2 MessageOperation INSTANCE = new MessageOperation();

    public static final @l_2 String HANDLE_STREAMING_ENABLED = "handleStreamingEnabled";
    public static final @l_2 String HANDLE_STREAM_PUBLISHED = "handleStreamPublished";
    public static final @l_2 String HANDLE_USER_IMAGE = "handleUserImage";
    public static final @l_2 String HANDLE_REMOVE_VIEWER = "handleRemoveViewer";
    public static final @l_2 String REACTION = "Reaction";

    /**
     * Private so that only INSTANCE exists.
     */
    private MessageOperation() {
    }
}
