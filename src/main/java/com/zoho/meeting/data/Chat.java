/*
 * Mutable holder for a chat message's text, a timestamp string, the sender's client id and name,
 * and a boolean that isSelf reads and setSelf writes.
 */
package com.zoho.meeting.data;

import java.io.Serializable;

import androidx.annotation.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class Chat implements Serializable {
    public static final int $stable = 8;

    @Nullable
    private String chatMessage;

    /**
     * Stored as given; nothing here parses or checks its format, so ordering messages by it
     * compares text.
     */
    @Nullable
    private String chatTimeStamp;

    @Nullable
    private String fromClientId;

    @Nullable
    private String fromUserName;
    /**
     * A primitive boolean, so it is false until setSelf(true) is called, while the string fields
     * start null.
     */
    private boolean isSelf;

    @Nullable
    public final String getChatMessage() {
        return this.chatMessage;
    }

    public final void setChatMessage(@Nullable String chatMessage) {
        this.chatMessage = chatMessage;
    }

    @Nullable
    public final String getChatTimeStamp() {
        return this.chatTimeStamp;
    }

    public final void setChatTimeStamp(@Nullable String chatTimeStamp) {
        this.chatTimeStamp = chatTimeStamp;
    }

    @Nullable
    public final String getFromClientId() {
        return this.fromClientId;
    }

    public final void setFromClientId(@Nullable String fromClientId) {
        this.fromClientId = fromClientId;
    }

    @Nullable
    public final String getFromUserName() {
        return this.fromUserName;
    }

    public final void setFromUserName(@Nullable String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public final boolean isSelf() {
        return this.isSelf;
    }

    public final void setSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }
}
