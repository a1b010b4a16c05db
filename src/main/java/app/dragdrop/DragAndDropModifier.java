package app.dragdrop;

import androidx.compose.ui.Modifier;

/**
 * Contract for a modifier that both starts drags and decides whether a target accepts them.
 */
public interface DragAndDropModifier {

    boolean acceptDrag(@pi0.l_2 DragAndDropTargetCallbacks listener);

    void onDragEnded(@pi0.l_2 DragAndDropTargetCallbacks listener);

    /**
     * The drag starts from the given point, passed as a packed long.
     */
    void startDrag(@pi0.l_2 BreakOutRoomDetails breakOutRoomDetails, long dragPoint);

    boolean isEnabled();

    @pi0.l_2
    Modifier getModifier();
}
