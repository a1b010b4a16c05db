package app.dragdrop;

import androidx.compose.ui.draganddrop.DragAndDropTransferData;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface DragTransferRequester {
    /**
     * Returns whether the transfer started; the callback runs with the value of type DrawScope.
     */
    boolean transferDragAndDrop(@org.jetbrains.annotations.NotNull DragAndDropTransferData value, long offset, @org.jetbrains.annotations.NotNull Function1<? super DrawScope, Unit> callback);
}
