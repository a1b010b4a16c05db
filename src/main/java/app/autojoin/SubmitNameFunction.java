/*
 * A one-argument function value bound to one MeetingCommonViewModel: each invoke casts the
 * argument to String, passes it to submitName and returns Unit.INSTANCE rather than any model
 * result.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.MeetingCommonViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SubmitNameFunction implements Function1 {
    public final MeetingCommonViewModel viewModel;

    public SubmitNameFunction(MeetingCommonViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        viewModel.submitName((String) o);
        return Unit.INSTANCE;
    }
}
