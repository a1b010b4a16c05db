package ui.handlers;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 whose result is whatever WebinarJoinActivity.getUnit returns.
 */
public final class WebinarJoinStatusSupplier implements Function0 {
    public WebinarJoinStatusSupplier() {
    }

    @Override
    public final Object invoke() {
        return WebinarJoinActivity.getUnit();
    }

    public WebinarJoinStatusSupplier(int i) {
    }
}
