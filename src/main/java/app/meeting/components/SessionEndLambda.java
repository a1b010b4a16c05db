/*
 * Calls endSession on the SessionViewModel captured at construction each time it is invoked,
 * taking no argument, and returns Unit.INSTANCE.
 */
package app.meeting.components;

import com.zoho.meeting.sdk.android.session.SessionViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("ALL")
public final class SessionEndLambda implements Function0 {
    public final SessionViewModel viewModel;

    public SessionEndLambda(SessionViewModel sessionViewModel) {
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invoke() {
        SessionViewModel model = this.viewModel;
        // This calls endSession, whereas the one-argument session callbacks call stopSession.
        model.endSession();
        return Unit.INSTANCE;
    }
}
