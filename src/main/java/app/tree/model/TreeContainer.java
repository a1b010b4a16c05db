package app.tree.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Common behavior shared by nodes that can hold child nodes.
 */
public interface TreeContainer {
    @NonNull
    Iterable<TreeNode> getChildren();

    @Nullable
    default TreeNode findChild(@NonNull Object key) {
        // By default no child is found for any key; implementations must override this to support
        // lookup.
        return null;
    }

    boolean isEmpty();
}
