package ui.handlers;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 whose result is whatever WebinarJoinActivity.emptyAction3 returns.
 */
public final class WebinarJoinQuerySupplier implements Function0 {
    public WebinarJoinQuerySupplier() {
    }

    @Override
    public final Object invoke() {
        return WebinarJoinActivity.emptyAction3();
    }

    public WebinarJoinQuerySupplier(int i) {
    }
}
