package ui.handlers;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 whose result is whatever WebinarJoinActivity.emptyAction2 returns.
 */
public final class WebinarJoinStateSupplier implements Function0 {
    public WebinarJoinStateSupplier() {
    }

    @Override
    public final Object invoke() {
        return WebinarJoinActivity.emptyAction2();
    }

    public WebinarJoinStateSupplier(int i) {
    }
}
