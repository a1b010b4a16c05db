/*
 * Models a public chat and its guest access details (url, id, name and token) as an object Gson
 * can fill from JSON. All eight fields default to null, and equality, hashing and toString are
 * written out by hand over every field.
 */
package com.zoho.meeting.data

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-arg constructor, so PublicChat()
 * works and any JSON key Gson does not find leaves its field null.
 */
data class PublicChat(
    @SerializedName("entity_id")
    var entityId: String? = null,
    @SerializedName("guestUrl")
    var guestUrl: String? = null,
    @SerializedName("guestId")
    var guestId: String? = null,
    var chatId: String? = null,
    var id: String? = null,
    var chatTitle: String? = null,
    var guestName: String? = null,
    @SerializedName("guestAccessToken")
    var guestAccessToken: String? = null
) {
    /**
     * Kotlin's != on nullable strings compares through equals and treats two nulls as equal, so a
     * null field matches only another null field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is PublicChat) {
            if (entityId != other.entityId) return false
            if (guestUrl != other.guestUrl) return false
            if (guestId != other.guestId) return false
            if (chatId != other.chatId) return false
            if (id != other.id) return false
            if (chatTitle != other.chatTitle) return false
            if (guestName != other.guestName) return false
            if (guestAccessToken != other.guestAccessToken) return false
            return true
        }
        return false
    }

    /**
     * Each null field contributes 0 before the multiply-by-31 step, so an all-null instance hashes
     * to 0.
     */
    override fun hashCode(): Int {
        var result = entityId?.hashCode() ?: 0
        result = 31 * result + (guestUrl?.hashCode() ?: 0)
        result = 31 * result + (guestId?.hashCode() ?: 0)
        result = 31 * result + (chatId?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (chatTitle?.hashCode() ?: 0)
        result = 31 * result + (guestName?.hashCode() ?: 0)
        result = 31 * result + (guestAccessToken?.hashCode() ?: 0)
        return result
    }

    /**
     * Each null field prints as the text null.
     */
    override fun toString(): String {
        return "PublicChat(" +
                "entityId=$entityId, " +
                "guestUrl=$guestUrl, " +
                "guestId=$guestId, " +
                "chatId=$chatId, " +
                "id=$id, " +
                "chatTitle=$chatTitle, " +
                "guestName=$guestName, " +
                "guestAccessToken=$guestAccessToken)"
    }
}
