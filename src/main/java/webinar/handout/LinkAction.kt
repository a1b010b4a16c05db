/*
 * Closed set of link actions: open a raw URL string, or rename a HandoutItem.
 */
package webinar.handout

import app.meeting.request.HandoutItem

sealed interface LinkAction {
    data class OpenUrl(val url: String) : LinkAction
    data class Rename(val item: HandoutItem) : LinkAction
}
