/*
 * Pairs two optional chat identifiers, each null unless supplied.
 */
package meeting

data class WebinarChatInfo(
    val organizerChatId: String? = null,
    val publicChatId: String? = null
)
{
}
