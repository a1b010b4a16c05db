/*
 * Records one stream member's response to a poll, keyed by result and poll ids.
 */
package com.zoho.meeting.data

data class ResponsePoll(
    var pollResultId:String,
    var response:String,
    var streamMemberId:String,
    var pollId:String
)
