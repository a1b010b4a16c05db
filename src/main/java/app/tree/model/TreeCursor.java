package app.tree.model;

import annotations.NonNull;
import annotations.Nullable;

public interface TreeCursor {
    /**
     * Null at the root of the tree.
     */
    @Nullable
    TreeCursor getParent();

    @Nullable
    TreeNode getCurrentNode();

    @NonNull
    TreeContainer getData();
}
