package app.dragdrop;

import r5.e0_2;

/**
 * A target node that reports whether a drag is under way and tracks its position.
 */
public interface DragAndDropTargetNode extends e0_2 {
    boolean isDragInProgress();

    /**
     * The position is passed as a packed long.
     */
    void updateDragPosition(long dragPosition);
}
