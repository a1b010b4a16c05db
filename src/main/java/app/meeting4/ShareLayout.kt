/*
 * Serializable description of what is shared, held as three nullable string lists for screen,
 * content and whiteboard.
 */
package app.meeting4

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer

@Serializable
data class ShareLayout(
    val screen: List<String>?,
    val content: List<String>?,
    val whiteboard: List<String>?,
) {
    override fun toString(): String = "{screen=$screen, content=$content, whiteboard=$whiteboard}"

    /**
     * Each helper builds a new ListSerializer of String on every call, and the two return
     * equivalent serializers.
     */
    companion object {
        // The plugin's lazy child-serializer bodies, as ContentSerializerSupplier and WhiteboardSerializerSupplier call them.
        @JvmStatic fun contentSerializer(): KSerializer<List<String>> = ListSerializer(String.serializer())
        @JvmStatic fun whiteboardSerializer(): KSerializer<List<String>> = ListSerializer(String.serializer())
    }
}
