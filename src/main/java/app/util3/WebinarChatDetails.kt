/*
 * Groups a webinar chat's guest, chat and access values as mutable nullable properties. Each
 * defaults to null, so an instance can be created empty and filled in later.
 */
package app.util3

data class WebinarChatDetails(
    var guestUrl: String? = null,
    var entityId: String? = null,
    var guestId: String? = null,
    var chatTitle: String? = null,
    var chatId: String? = null,
    var guestAGTId: String? = null,
    var statelessAuth: String? = null,
    var guestName: String? = null,
    var guestAccessToken: String? = null
)
