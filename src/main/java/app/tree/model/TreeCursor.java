/*
 * Position in a tree: an optional parent cursor, an optional current node and a required
 * container.
 */
package app.tree.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface TreeCursor {
    @Nullable
    TreeCursor getParent();

    @Nullable
    TreeNode getCurrentNode();

    @NonNull
    TreeContainer getData();
}
