/*
 * Gives a static way to close a Compose ContextMenuState by assigning the Closed singleton as its
 * status, and holds the message text stating that an open status must not carry an unspecified
 * offset.
 */
package app.core.offsets;

import androidx.annotation.NonNull;
import androidx.compose.foundation.contextmenu.ContextMenuState;

public final class ContextMenuStateHelper {
    /**
     * Closes the context menu, by updating the [app.core.offsets.ContextMenuState.status] value to [app.core.offsets.ContextMenuState.Status.Closed]
     */
    public static final void closeContextMenu(@NonNull ContextMenuState state) {
        state.setStatus(ContextMenuState.Status.Closed.INSTANCE);
    }
    @NonNull public static final String UnspecifiedOffsetMessage = "ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.";
}
