package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class MemberInfo(
    val name: String?,
    val id: String?
) {
    // The name itself is kept out of the output; only whether it is set is shown
    override fun toString(): String = "{name=${name?.isNotEmpty()}, id=$id}"
}
