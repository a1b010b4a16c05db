/*
 * Holds one video stream's state as nullable mutable fields, mostly defaulting to false or null.
 */
package com.zoho.vertortc

data class VideoState(
    var isEnabled: Boolean?,
    var visible : Boolean? = false,
    var videoOnly : Boolean? = false,
    var avatarPresented : Boolean? = false,
    var mediaFlow: String? = null,
    var muted: Boolean? = false,
    var floor: Boolean? = false,
    var reservationId: String? = null,
    var roleId: String? = null,
    var videoLayerId: Int? = 0
)
