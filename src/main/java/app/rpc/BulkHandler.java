/*
 * Declares one suspending handler that takes a DomainRequest and reports its outcome through a
 * four-argument callback.
 */
package app.rpc;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;

import meeting.request.DomainRequest;
import meeting.request.RequestType;
import meeting.request.ResponseStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BulkHandler {
    /**
     * The callback contentNodeNode gets two Strings, a ResponseStatus and a RequestType. The
     * Continuation resumes with Unit, so data reaches the caller only through the callback.
     */
    @Nullable
    Object handleBulk(@NotNull DomainRequest contractNodeWrapper, @NotNull Function4<? super String, ? super String, ? super ResponseStatus, ? super RequestType, Unit> contentNodeNode, @NotNull Continuation<? super Unit> $completion);
}
