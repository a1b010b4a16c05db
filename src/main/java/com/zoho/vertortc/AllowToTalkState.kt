/*
 * Holds three mutable allow-to-talk flags, and only the first defaults to true.
 */
package com.zoho.vertortc

data class AllowToTalkState(var allowToTalkAllowed:Boolean=true, var allowToTalkEnabled:Boolean=false, var allowToTalkWithVideoEnabled:Boolean=false)
