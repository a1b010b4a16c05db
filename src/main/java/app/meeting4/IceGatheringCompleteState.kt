package app.meeting4

import ug0.c0_2

@c0_2
data class IceGatheringCompleteState(
    val v: String = "ICE_GATHERING_COMPLETE",
) : NetworkState("ICE_GATHERING_COMPLETE") {
    override fun toString(): String = "ICE_GATHERING_COMPLETE(v=$v)"
}
