package session.view

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.snapshots.SnapshotStateList

/** Clears [list] once the bottom sheet is hidden. */
internal class ClearOnHiddenEffect(
    private val sheetState: ModalBottomSheetValue,
    private val list: SnapshotStateList<String>,
) {
    /**
     * The sheet value is captured at construction, so the check reflects that moment, not the
     * current state.
     */
    operator fun invoke() {
        if (sheetState == ModalBottomSheetValue.Hidden) list.clear()
    }
}
