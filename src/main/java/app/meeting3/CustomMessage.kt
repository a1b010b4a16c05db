package app.meeting3

data class CustomMessage(
    val message: String?,
    val type: BannerFoldPathBuilder = BannerFoldPathBuilder.CUSTOM_MESSAGE
){
    /**
     * Because this is declared in the body, it is left out of equals, hashCode, toString and copy.
     * Reading it before assignment throws.
     */
    lateinit var senderUserId: String
}
