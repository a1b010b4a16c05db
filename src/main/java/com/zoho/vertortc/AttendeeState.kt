/*
 * Holds optional audio state, video state and previous status string, each null by default.
 */
package com.zoho.vertortc

data class AttendeeState(var audioState: AudioState? =null, var videoState: VideoState? =null, var oldStatus:String?=null)
