/*
 * Extends TreeContainer with node accessors whose optional parts, depth, identity and priority,
 * default to 0 or null. Static helpers and the nested Defaults class return the same constants for
 * callers that need static methods.
 */
package app.tree.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Contract for nodes represented inside a tree structure.
 */
public interface TreeNode extends TreeContainer {
    /**
     * These four helpers ignore their arguments and return 0 or null, like the defaults below.
     */
    static int defaultDepth(TreeNode node) {
        return 0;
    }

    static Object defaultIdentity(TreeNode node) {
        return null;
    }

    static TreeNode defaultFindChild(TreeNode node, Object key) {
        return null;
    }

    static int defaultPriority(TreeNode node) {
        return 0;
    }

    default int getDepth() {
        return 0;
    }

    @Nullable
    Object getNode();

    @NonNull
    Object getKey();

    @Nullable
    default Object getIdentity() {
        return null;
    }

    default int getPriority() {
        return 0;
    }

    @Nullable
    String getLabel();

    @NonNull
    Iterable<Object> getData();

    /**
     * Deprecated static mirrors that ignore $this and return constants, so an override of getDepth
     * or the others is not seen here.
     */
    final class Defaults {
        @Deprecated
        public static int getDepth(@NonNull TreeNode $this) {
            return 0;
        }

        @Deprecated
        @Nullable
        public static Object getIdentity(@NonNull TreeNode $this) {
            return null;
        }

        @Deprecated
        public static int getPriority(@NonNull TreeNode $this) {
            return 0;
        }

        @Deprecated
        @Nullable
        public static TreeNode findChild(@NonNull TreeNode $this, @NonNull Object key) {
            return null;
        }
    }
}
