/*
 * Holds selected shape ids and a current space id; the short constructor starts with an empty
 * selection.
 */
package app.transform

import java.util.HashSet

data class UiState(
    val updatedSelectedShapesList: MutableSet<String>,
    val currentSpaceId: String
){
    constructor(currentSpaceId: String) : this(
        HashSet(),
        currentSpaceId = currentSpaceId
    )

}
