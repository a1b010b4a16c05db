/*
 * Declares one suspending handler that takes a DomainRequest2 and reports its outcome through a
 * callback, not through a return value.
 */
package app.rpc;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import meeting.model.RecordingInfo;
import meeting.request.DomainRequest2;
import meeting.request.RequestType;
import meeting.request.ResponseStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BatchHandler {
    /**
     * Results reach the caller only through the Function3 named arrayList, which gets an ArrayList
     * of RecordingInfo, a ResponseStatus and a RequestType. The Continuation resumes with Unit.
     */
    @Nullable
    Object handleBatch(@NotNull DomainRequest2 contractNodeWrapper, @NotNull Function3<? super ArrayList<RecordingInfo>, ? super ResponseStatus, ? super RequestType, Unit> arrayList, @NotNull Continuation<? super Unit> $completion);
}
