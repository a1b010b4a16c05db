package app.ui.report;

import java.util.Map;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.meeting.request.MeetingJsonRequest;
import app.meeting.request.MeetingJsonRequestUseCase;

import app.meetings.data.MeetingsDataManager;

import app.session.model.ReportField;

@StabilityInferred(parameters = 1)
public final class ReportAbuseSubmitter {
    public static final int $stable = 0;
    @NotNull
    public static final ReportAbuseSubmitter INSTANCE = new ReportAbuseSubmitter();

    public ReportAbuseSubmitter() {
    }

    /**
     * The report is sent as a JSON request built from meetingUrl and map. The callback receives true only
     * on a success result, and it may run once for each result the request flow emits.
     */
    @Nullable
    public final Object submitReport(@NotNull MeetingsDataManager meetingsDataManager, @NotNull String meetingUrl, @NotNull Map<ReportField, String> map, @NotNull Function1<? super Boolean, Unit> onResult, @NotNull Continuation<? super Unit> continuation) {
        Object result = new MeetingJsonRequestUseCase(meetingsDataManager, Dispatchers.getIO()).invoke(new MeetingJsonRequest(meetingUrl, map)).collect(new ResultCollector<>(onResult), continuation);
        // When collection suspends, the suspension marker is passed back to the caller so the
        // coroutine resumes later; otherwise the call has finished.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
