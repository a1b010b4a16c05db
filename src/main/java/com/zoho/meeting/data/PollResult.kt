/*
 * Plain value type pairing a poll's id with a response and a result id.
 */
package com.zoho.meeting.data

data class PollResult(var pollId: String, var response: String, var pollResultId: String)
