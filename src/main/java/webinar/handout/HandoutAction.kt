/*
 * Defines the closed set of actions a handout screen can emit, so a `when` over HandoutAction can
 * cover every case. Single-item actions carry the whole HandoutItem, while bulk actions carry only
 * lists of ids.
 */
package webinar.handout

import app.meeting.request.HandoutItem

sealed interface HandoutAction {
    data class Refresh(val forceRefresh: Boolean) : HandoutAction
    data class Download(val item: HandoutItem) : HandoutAction
    data class Rename(val item: HandoutItem) : HandoutAction
    /**
     * Unlike Rename, this carries only the handout id and the entered title, not the item.
     */
    data class ConfirmRename(val handoutId: String,val newTitle: String) : HandoutAction
    data class SelectItem(val item: HandoutItem) : HandoutAction
    data class DeselectItem(val item: HandoutItem) : HandoutAction
    data object SelectAll : HandoutAction
    data object ClearSelection : HandoutAction
    data class Share(val handoutIds: List<String>) : HandoutAction
    data class Revoke(val handoutIds: List<String>) : HandoutAction
    data class Delete(val handoutIds: List<String>) : HandoutAction
    data class RetryDownload(val item: HandoutItem) : HandoutAction
    data class CancelDownload(val item: HandoutItem) : HandoutAction
    data class OpenDownloaded(val item: HandoutItem) : HandoutAction
    data class OpenLink(val item: HandoutItem) : HandoutAction
    data object DismissDialog : HandoutAction
}
