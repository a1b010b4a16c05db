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

    public ShowDialogLambda(ScheduleViewModel scheduleViewModel, Context context, Function1 callback) {
        this.handler = scheduleViewModel;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object updateAllOccurrences) {
        // The Boolean (update all occurrences) goes to validateAndSchedule, which checks the form
        // before it schedules; a null argument fails its unboxing.
        this.handler.validateAndSchedule(this.context, (Boolean) updateAllOccurrences, this.callback);
        return Unit.INSTANCE;
    }
}
