package app.dragdrop;

/**
 * Only onDrop must be implemented; every other drag callback defaults to doing nothing.
 */
public interface DragAndDropTargetCallbacks {

    /**
     * Returns whether the drop was consumed.
     */
    boolean onDrop(@pi0.l_2 DragEventHolder event);

    default void onChanged(@pi0.l_2 DragEventHolder event) {

    }
    default void onEnded(@pi0.l_2 DragEventHolder event) {

    }
    default void onEntered(@pi0.l_2 DragEventHolder event) {

    }
    default void onExited(@pi0.l_2 DragEventHolder event) {

    }
    default void onMoved(@pi0.l_2 DragEventHolder event) {

    }
    default void onStarted(@pi0.l_2 DragEventHolder event) {

    }
}
