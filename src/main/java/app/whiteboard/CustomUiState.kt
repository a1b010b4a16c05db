package app.whiteboard

/** What the host sets for the editor through [Whiteboard.getCustomUiState]: the whiteboard server the guest-token and storage-info calls go to. */
data class CustomUiState(val serverUrl: String? = null)
