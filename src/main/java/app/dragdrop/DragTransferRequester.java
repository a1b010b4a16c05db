package app.dragdrop;

import ge0.t2_2;

import kotlin.jvm.functions.Function1;

public interface DragTransferRequester {
    /**
     * Returns whether the transfer started; the callback runs with the value of type e5.f_2.
     */
    boolean transferDragAndDrop(@pi0.l_2 PathInfoFactory value, long offset, @pi0.l_2 Function1<? super e5.f_2, t2_2> callback);
}
