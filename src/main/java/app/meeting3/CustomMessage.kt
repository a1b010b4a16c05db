package app.meeting3

data class CustomMessage(
    val message: String?,
    val type: Type = Type.CUSTOM_MESSAGE
){
    /**
     * Because this is declared in the body, it is left out of equals, hashCode, toString and copy.
     * Reading it before assignment throws.
     */
    lateinit var senderUserId: String

    /**
     * The room a data-channel message came through: chat, or one of the two cached video rooms.
     */
    enum class Type {
        CUSTOM_MESSAGE,
        CACHED_CUSTOM_MESSAGE_1,
        CACHED_CUSTOM_MESSAGE_2
    }
}
