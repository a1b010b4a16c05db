/*
 * Combines a delegatable Compose node with the drag callbacks, so implementers must supply onDrop
 * and acceptDragEvent. It also declares a deprecated way to begin a transfer that takes transfer
 * data, an offset and a DrawScope drawing callback.
 */
package app.dragdrop;

import androidx.compose.ui.draganddrop.DragAndDropTransferData;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.node.DelegatableNode;
import kotlin.Deprecated;
import kotlin.ReplaceWith;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * The annotation names DragAndDropSourceModifierNode as the replacement. Because it is
 * kotlin.Deprecated rather than java.lang.Deprecated, javac gives no deprecation warning for Java
 * callers.
 */
@Deprecated(message = "This interface is deprecated in favor to DragAndDropSourceModifierNode and DragAndDropTargetModifierNode", replaceWith = @ReplaceWith(imports = {}, expression = "DragAndDropSourceModifierNode"))
public interface DragAndDropSourceModifier extends DelegatableNode, DragAndDropTargetCallbacks {

    // Decides from the wrapped event whether this node takes part in the drag. It is separate from
    // onDrop, which handles the final drop.
    boolean acceptDragEvent(@org.jetbrains.annotations.NotNull DragEventHolder event);

    @Deprecated(message = "Use DragAndDropSourceModifierNode.requestDragAndDropTransfer instead")
    void requestDragAndDropTransfer(@org.jetbrains.annotations.NotNull DragAndDropTransferData value, long offset, @org.jetbrains.annotations.NotNull Function1<? super DrawScope, Unit> callback);
}
