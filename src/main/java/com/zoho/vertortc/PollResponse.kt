/*
 * Pairs a poll result id with its response text as one value.
 */
package com.zoho.vertortc

data class PollResponse(var pollResultId: String, var response: String)
