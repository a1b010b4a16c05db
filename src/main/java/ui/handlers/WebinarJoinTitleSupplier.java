package ui.handlers;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 whose result is whatever WebinarJoinActivity.noOpAction returns.
 */
public final class WebinarJoinTitleSupplier implements Function0 {
    public WebinarJoinTitleSupplier() {
    }

    @Override
    public final Object invoke() {
        return WebinarJoinActivity.noOpAction();
    }

    public WebinarJoinTitleSupplier(int i) {
    }
}
