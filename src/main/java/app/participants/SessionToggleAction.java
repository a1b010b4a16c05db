/*
 * Binds a view model and a boolean at construction; each invoke passes both to the static
 * SessionViewModel.toggleSession and returns its result unchanged, rather than Unit.
 */
package app.participants;

import com.zoho.meeting.sdk.android.session.SessionViewModel;

import kotlin.jvm.functions.Function0;

public final class SessionToggleAction implements Function0 {
    public final SessionViewModel viewModel;
    public final boolean flag;

    public SessionToggleAction(SessionViewModel viewModel, boolean flag) {
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SessionViewModel.toggleSession(viewModel, flag);
    }
}
