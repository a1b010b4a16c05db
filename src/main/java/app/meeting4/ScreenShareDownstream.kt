/*
 * Serializable screen-share downstream value whose v defaults to SS_DOWNSTREAM.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class ScreenShareDownstream(val v: String = "SS_DOWNSTREAM") : StringValue("SS_DOWNSTREAM") {
    override fun toString(): String {
        return "SCREEN_SHARE_DOWNSTREAM(v=" + v + ")"
    }
}
