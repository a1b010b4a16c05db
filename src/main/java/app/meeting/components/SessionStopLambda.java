/*
 * Captures a SessionViewModel and, on each one-argument invoke, casts the argument to g_2, then
 * calls stopSession and returns Unit.INSTANCE.
 */
package app.meeting.components;

import c5.g_2;

import com.zoho.meeting.sdk.android.session.SessionViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("ALL")
public final class SessionStopLambda implements Function1 {
    public final SessionViewModel viewModel;

    public SessionStopLambda(SessionViewModel sessionViewModel) {
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SessionViewModel model = this.viewModel;
        // The cast is the only use of the argument; a wrong non-null type throws here, so the
        // session is not stopped.
        g_2 it = (g_2) obj;
        model.stopSession();
        return Unit.INSTANCE;
    }
}
