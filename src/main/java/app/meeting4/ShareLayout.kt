package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class ShareLayout(
    val screen: List<String>?,
    val content: List<String>?,
    val whiteboard: List<String>?,
) {
    /**
     * The string shows null lists as "null" and empty lists as "[]".
     */
    override fun toString(): String = "{screen=$screen, content=$content, whiteboard=$whiteboard}"
}
