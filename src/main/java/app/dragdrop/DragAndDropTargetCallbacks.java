/*
 * Defines the callbacks for drag events wrapped in DragEventHolder. Only onDrop, which returns a
 * boolean, must be implemented; the started, entered, moved, changed, exited and ended hooks
 * default to doing nothing.
 */
package app.dragdrop;

public interface DragAndDropTargetCallbacks {

    boolean onDrop(@org.jetbrains.annotations.NotNull DragEventHolder event);

    /**
     * The empty defaults let an implementer override only the events it handles.
     */
    default void onChanged(@org.jetbrains.annotations.NotNull DragEventHolder event) {

    }
    default void onEnded(@org.jetbrains.annotations.NotNull DragEventHolder event) {

    }
    default void onEntered(@org.jetbrains.annotations.NotNull DragEventHolder event) {

    }
    default void onExited(@org.jetbrains.annotations.NotNull DragEventHolder event) {

    }
    default void onMoved(@org.jetbrains.annotations.NotNull DragEventHolder event) {

    }
    default void onStarted(@org.jetbrains.annotations.NotNull DragEventHolder event) {

    }
}
