/*
 * Stateless Function0 whose every invoke calls WebinarJoinActivity.initLogger and returns its
 * result to the caller.
 */
package ui.handlers;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import kotlin.jvm.functions.Function0;

public final class WebinarJoinSupplier implements Function0 {
    public WebinarJoinSupplier() {
    }

    @Override
    public final Object invoke() {
        return WebinarJoinActivity.initLogger();
    }

    public WebinarJoinSupplier(int i) {
    }
}
