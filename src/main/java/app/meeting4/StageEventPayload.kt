/*
 * Serializable payload for a stage event with all five properties nullable, including a map from
 * Long keys to String values; toString prints the fields inside braces without a class name.
 */
package app.meeting4

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.KSerializer

@Serializable
data class StageEventPayload(
    val conferenceId: String?,
    val messageTime: Long?,
    val module: String?,
    val stageIdMap: Map<Long, String>?,
    val actionId: String?
) {
    override fun toString(): String =
        "{conferenceId=$conferenceId, messageTime=$messageTime, module=$module, stageIdMap=$stageIdMap, actionId=$actionId}"

    /**
     * createSerializer returns a new map serializer with Long keys and String values on each call.
     */
    companion object {
        // The plugin's lazy child-serializer bodies, as SpecInvoker (stageIdMap) call them.
        @JvmStatic fun createSerializer(): KSerializer<Map<Long, String>> = MapSerializer(Long.serializer(), String.serializer())
    }
}
