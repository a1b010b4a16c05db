package app.dragdrop;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface DragTransferRequester {
    /**
     * Returns whether the transfer started; the callback runs with the value of type e5.f_2.
     */
    boolean transferDragAndDrop(@org.jetbrains.annotations.NotNull PathInfoFactory value, long offset, @org.jetbrains.annotations.NotNull Function1<? super e5.f_2, Unit> callback);
}
