/*
 * Holds string constants naming web-socket message operations, reached through the single INSTANCE
 * because the constructor is private. $stable is the field Compose's stability inference reads.
 */
package com.zoho.rtcp_player.liveStreaming.data.wmsconnection;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class MessageOperation {

    public static final int $stable = 0;
    public static final @NotNull MessageOperation INSTANCE = new MessageOperation();

    public static final @NotNull String HANDLE_STREAMING_ENABLED = "handleStreamingEnabled";
    public static final @NotNull String HANDLE_STREAM_PUBLISHED = "handleStreamPublished";
    public static final @NotNull String HANDLE_USER_IMAGE = "handleUserImage";
    public static final @NotNull String HANDLE_REMOVE_VIEWER = "handleRemoveViewer";
    /**
     * Unlike the handle* values, this value is a single capitalised word.
     */
    public static final @NotNull String REACTION = "Reaction";

    private MessageOperation() {
    }
}
