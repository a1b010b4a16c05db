/*
 * Holds non-null audio permission and toggle flags, all true by default, with COMPUTER_AND_PHONE
 * as the default type and mute and unmute as the default allowed actions.
 */
package com.zoho.vertortc

import session.signaling.AudioType

data class AudioStateNew(var micAllowed : Boolean = true, var speakerAllowed : Boolean = true, var micEnabled : Boolean = true, var speakerEnabled : Boolean = true, var audioType : AudioType = AudioType.COMPUTER_AND_PHONE,var allowedActions : ArrayList<String> = arrayListOf("mute","unmute"))
