/*
 * Maps the object under GuestUrlResponse's "data" key. It holds string id, title, owner, chat id
 * and guest access values, the nested chat object from "CHAT", and a list of GuestUser entries
 * from "guest_users". Callers reach the chat and the guest users through it.
 */
package com.zoho.meeting.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class GuestUrlDataResponse {
    public static final int $stable = 8;

    /**
     * Gson key matching is case-sensitive, so only an upper-case "CHAT" key fills this field; a
     * "chat" key in the JSON would leave it null.
     */
    @SerializedName("CHAT")
    @Nullable
    private GuestChatObject chat;

    @SerializedName("chat_id")
    @Nullable
    private String chatId;

    @SerializedName("guest_access")
    @Nullable
    private String guestAccess;

    /**
     * The getter hands back the stored list itself, so adding or removing entries through it
     * changes this object. The field is null when the key is absent and an empty list when the
     * array is empty.
     */
    @SerializedName("guest_users")
    @Nullable
    private List<GuestUser> guestUsers;

    @SerializedName("id")
    @Nullable
    private String id;

    @SerializedName("owner")
    @Nullable
    private String owner;

    @SerializedName("title")
    @Nullable
    private String title;

    @Nullable
    public final String getChatId() {
        return this.chatId;
    }

    public final void setChatId(@Nullable String chatId) {
        this.chatId = chatId;
    }

    @Nullable
    public final String getGuestAccess() {
        return this.guestAccess;
    }

    public final void setGuestAccess(@Nullable String guestAccess) {
        this.guestAccess = guestAccess;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public final String getOwner() {
        return this.owner;
    }

    public final void setOwner(@Nullable String owner) {
        this.owner = owner;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final GuestChatObject getChat() {
        return this.chat;
    }

    public final void setChat(@Nullable GuestChatObject guestChatObject) {
        this.chat = guestChatObject;
    }

    @Nullable
    public final List<GuestUser> getGuestUsers() {
        return this.guestUsers;
    }

    public final void setGuestUsers(@Nullable List<GuestUser> guestUsers) {
        this.guestUsers = guestUsers;
    }
}
