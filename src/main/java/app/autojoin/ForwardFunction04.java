/*
 * A zero-argument function value bound to one MeetingCommonViewModel; each invoke calls resetState
 * on that model and returns Unit.INSTANCE, so callers get no result from the model.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.MeetingCommonViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ForwardFunction04 implements Function0 {
    public final MeetingCommonViewModel viewModel;

    public ForwardFunction04(MeetingCommonViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.resetState();
        return Unit.INSTANCE;
    }
}
