package app.schedule;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Captures the view model, context and result callback so a later Boolean can start
 * scheduleSession (through validateAndSchedule) with them.
 */
public final class ShowDialogLambda implements Function1 {
    public final Function1 callback;
    public final Context context;
    public final ScheduleViewModel handler;

    public ShowDialogLambda(ScheduleViewModel scheduleViewModel, Context context, Function1 function1) {
        this.handler = scheduleViewModel;
        this.context = context;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Boolean (update all occurrences) goes to validateAndSchedule, which checks the form
        // before it schedules; a null argument fails its unboxing.
        this.handler.validateAndSchedule(this.context, (Boolean) obj, this.callback);
        return Unit.INSTANCE;
    }
}
