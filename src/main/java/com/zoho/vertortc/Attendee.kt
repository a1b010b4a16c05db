/*
 * Holds one attendee's identity, token, codec and optional state, all as mutable fields.
 */
package com.zoho.vertortc

data class Attendee(var uuid:String, var token:String, var code:String, var name:String, var audioCodec:String, var userState: AttendeeState?)
