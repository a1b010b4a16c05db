/*
 * Describes a drag-and-drop participant that can accept a drag or end one for a
 * DragAndDropTargetCallbacks listener. It can also start a drag from a Compose DragAndDropNode at
 * a given point, report whether it is enabled, and supply its Modifier.
 */
package app.dragdrop;

import androidx.compose.ui.Modifier;

public interface DragAndDropModifier {

    boolean acceptDrag(@org.jetbrains.annotations.NotNull DragAndDropTargetCallbacks listener);

    void onDragEnded(@org.jetbrains.annotations.NotNull DragAndDropTargetCallbacks listener);

    /**
     * The first parameter's type is Compose's DragAndDropNode, not app.dragdrop.DragAndDropNode.
     */
    void startDrag(@org.jetbrains.annotations.NotNull androidx.compose.ui.draganddrop.DragAndDropNode breakOutRoomDetails, long dragPoint);

    boolean isEnabled();

    @org.jetbrains.annotations.NotNull
    Modifier getModifier();
}
