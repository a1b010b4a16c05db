/*
 * Maps a chat setup response onto four strings and two nested objects. The strings are the entity
 * id, guest id, guest access token and guest URL, and the nested objects are parsed by PublicChat
 * and ModeratorChat. Every field starts null and stays null when its key is absent, so callers
 * must check each getter's result.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class CliqChatResponse {
    public static final int $stable = 8;

    /**
     * This is the only snake_case key here. The annotation keeps the field name apart from the
     * JSON key, so the field can be renamed without changing what is read, as long as the
     * annotation stays.
     */
    @SerializedName("entity_id")
    @Nullable
    private String entityId;

    @SerializedName("guestAccessToken")
    @Nullable
    private String guestAccessToken;

    @SerializedName("guestId")
    @Nullable
    private String guestId;

    @SerializedName("guestUrl")
    @Nullable
    private String guestUrl;

    @SerializedName("moderatorChat")
    @Nullable
    private ModeratorChat moderatorChat;

    @SerializedName("publicChat")
    @Nullable
    private PublicChat publicChat;

    @Nullable
    public final String getEntityId() {
        return this.entityId;
    }

    public final void setEntityId(@Nullable String entityId) {
        this.entityId = entityId;
    }

    @Nullable
    public final String getGuestId() {
        return this.guestId;
    }

    public final void setGuestId(@Nullable String guestId) {
        this.guestId = guestId;
    }

    @Nullable
    public final String getGuestAccessToken() {
        return this.guestAccessToken;
    }

    public final void setGuestAccessToken(@Nullable String guestAccessToken) {
        this.guestAccessToken = guestAccessToken;
    }

    @Nullable
    public final String getGuestUrl() {
        return this.guestUrl;
    }

    public final void setGuestUrl(@Nullable String guestUrl) {
        this.guestUrl = guestUrl;
    }

    @Nullable
    public final PublicChat getPublicChat() {
        return this.publicChat;
    }

    public final void setPublicChat(@Nullable PublicChat publicChat) {
        this.publicChat = publicChat;
    }

    @Nullable
    public final ModeratorChat getModeratorChat() {
        return this.moderatorChat;
    }

    public final void setModeratorChat(@Nullable ModeratorChat moderatorChat) {
        this.moderatorChat = moderatorChat;
    }
}
