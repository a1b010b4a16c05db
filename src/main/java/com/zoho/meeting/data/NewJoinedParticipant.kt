/*
 * Holds a joining participant's name, knockId, join time and a type that defaults to "pending".
 */
package com.zoho.meeting.data

data class NewJoinedParticipant(
    var name: String?,
    var knockId: String?,
    var type: String? = "pending",
    var joinedTime: Long
)
