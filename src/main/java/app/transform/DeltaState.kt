/*
 * Holds document operations with the UI states before and after them; the short constructor gives
 * both fresh states for one document id.
 */
package app.transform

import com.zoho.collaboration.CollaborationProtos.DocumentOperation

data class DeltaState(
    val docOpsList: List<DocumentOperation>,
    val oldUiState: UiState,
    val newUiState: UiState
) {
    constructor(docOpsList: List<DocumentOperation>, documentId: String) : this(
        docOpsList,
        UiState(documentId),
        UiState(documentId)
    )


}
