/*
 * A layout-aware Compose modifier node that reports whether a drag is in progress and receives
 * drag position updates as a long.
 */
package app.dragdrop;

import androidx.compose.ui.node.LayoutAwareModifierNode;

public interface DragAndDropTargetNode extends LayoutAwareModifierNode {
    boolean isDragInProgress();

    void updateDragPosition(long dragPosition);
}
