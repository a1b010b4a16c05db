/*
 * Immutable holder for one chat session's identifiers, delta URL, scope and service code, with a
 * copy method that swaps in new session IDs.
 */
package app.collab

import app.route.ShortCode

class ChatSession(
    val rid: String,
    val projectID: String,
    val chatID: String,
    val uniqueID: String,
    val deltaURL: String,
    val scope: String,
    val wmsService: ShortCode,
) {
    /**
     * Builds a new instance in which only rid and uniqueID change; all other fields carry over.
     */
    fun copyWithSession(rId: String, uniqueSessionId: String): ChatSession {
        return ChatSession(
            rid = rId,
            uniqueID = uniqueSessionId,
            projectID = projectID,
            scope = scope,
            chatID = chatID,
            deltaURL = deltaURL,
            wmsService = wmsService,
        )
    }
}
