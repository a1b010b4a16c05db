/*
 * Serializable chat message model carrying sender name, text, timestamp, sender client id and a
 * self flag.
 */
package app.session.model

import kotlinx.serialization.Serializable

@Serializable
class Chat {
    var fromUserName: String? = null
    var chatMessage: String? = null
    var chatTimeStamp: String? = null
    var fromClientId: String? = null
    var isSelf: Boolean = false
}
