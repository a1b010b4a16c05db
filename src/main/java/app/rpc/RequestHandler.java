package app.rpc;

import kotlin.Unit;

import app.meeting.request.EditRecordingDetails;

import kotlin.jvm.functions.Function5;

import kotlin.coroutines.Continuation;

import meeting.request.MeetingDomainRequest;
import meeting.request.RequestType;
import meeting.request.ResponseStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Handles meeting domain requests and reports back through a five-argument callback.
 */
public interface RequestHandler {
    /**
     * The callback gets recording details, two strings, a status and the request type, and returns
     * Unit.
     */
    @Nullable
    Object handleRequest(@NotNull MeetingDomainRequest contractNodeWrapper, @NotNull Function5<? super EditRecordingDetails, ? super String, ? super String, ? super ResponseStatus, ? super RequestType, Unit> contentNodeNode, @NotNull Continuation<? super Unit> $completion);
}
