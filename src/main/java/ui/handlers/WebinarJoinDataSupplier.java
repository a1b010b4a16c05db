package ui.handlers;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 whose result is whatever WebinarJoinActivity.emptyAction returns.
 */
public final class WebinarJoinDataSupplier implements Function0 {
    public WebinarJoinDataSupplier() {
    }

    @Override
    public final Object invoke() {
        return WebinarJoinActivity.emptyAction();
    }

    public WebinarJoinDataSupplier(int i) {
    }
}
