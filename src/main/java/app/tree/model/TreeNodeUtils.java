package app.tree.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TreeNodeUtils {
    /**
     * Returns the container as a [TreeCursor] when it is one, otherwise `null`.
     */
    @Nullable
    public static final TreeCursor asParentNode(@NonNull TreeContainer container) {
        // Returns null, not an exception, when the container does not also implement TreeCursor.
        return container instanceof TreeCursor ? (TreeCursor) container : null;
    }
}
