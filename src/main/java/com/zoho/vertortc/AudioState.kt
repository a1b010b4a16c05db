/*
 * Holds audio flags and an energy score, all nullable and mutable; only isEnabled has no default.
 */
package com.zoho.vertortc

data class AudioState(var isEnabled: Boolean?, var muted: Boolean? = false, var deaf: Boolean? = false, var onHold: Boolean? = false, var isTalking: Boolean? = false, var floor: Boolean? = false, var energyScore: Int? = 0)
