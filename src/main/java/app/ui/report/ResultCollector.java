/*
 * Adapts a flow collector to a Boolean callback: emit casts each value to Result2 and hands it to
 * handleResult, which reports whether it is a Result2.Success. The callback fires once for each
 * emitted value.
 */
package app.ui.report;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

import app.network3.Result2;

import meeting.request.BaseResponse;

/* Passes true to the callback when the collected result is a success, else false. */
public final class ResultCollector<T> implements FlowCollector {
    public final Function1<Boolean, Unit> $onResult;

    public ResultCollector(Function1<? super Boolean, Unit> onResult) {
        this.$onResult = (Function1<Boolean, Unit>) onResult;
    }

    public final Object handleResult(Result2<? extends BaseResponse> result, Continuation<? super Unit> continuation) {
        this.$onResult.invoke(Boolean.valueOf(result instanceof Result2.Success));
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // A value that is not a Result2 fails the cast with ClassCastException before the callback
        // runs.
        return handleResult((Result2) value, continuation);
    }
}
