/*
 * Data holder for one poll response, tying result, stream member and poll ids.
 */
package com.zoho.vertortc

data class ResponsePoll(var pollResultId:String, var response:String,var streamMemberId:String,var pollId:String)
