package app.dragdrop;

import ge0.i1_2;
import ge0.o_2;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Deprecated; new code should use the separate source and target modifier nodes.
 */
@o_2(message = "This interface is deprecated in favor to DragAndDropSourceModifierNode and DragAndDropTargetModifierNode", replaceWith = @i1_2(imports = {}, expression = "DragAndDropSourceModifierNode"))
public interface DragAndDropSourceModifier extends r5.j_2, DragAndDropTargetCallbacks {

    // Returns whether this modifier takes part in the drag described by the event.
    boolean acceptDragEvent(@org.jetbrains.annotations.NotNull DragEventHolder event);

    @o_2(message = "Use DragAndDropSourceModifierNode.requestDragAndDropTransfer instead")
    void requestDragAndDropTransfer(@org.jetbrains.annotations.NotNull PathInfoFactory value, long offset, @org.jetbrains.annotations.NotNull Function1<? super e5.f_2, Unit> callback);
}
