/*
 * Chat record of guest and entity identifiers and an access token; all fields are nullable strings
 * that default to null.
 */
package com.zoho.meeting.data

import com.google.gson.annotations.SerializedName

/**
 * Four fields have explicit JSON names; the others map by their property names.
 */
data class ModeratorChat(
    @SerializedName("entity_id")
    var entityId: String? = null,

    @SerializedName("guestUrl")
    var guestUrl : String? = null,

    @SerializedName("guestId")
    var guestId : String? = null,

    var chatId : String? = null,
    var id : String? = null,
    var chatTitle : String? = null,
    var guestName : String? = null,

    @SerializedName("guestAccessToken")
    var guestAccessToken: String? = null

)
