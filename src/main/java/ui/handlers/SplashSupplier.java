package ui.handlers;

import com.zoho.meeting.view.activity.SplashActivity;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 that returns SplashActivity.noOpCallback on every call.
 */
public final class SplashSupplier implements Function0 {
    public SplashSupplier() {
    }

    @Override
    public final Object invoke() {
        return SplashActivity.noOpCallback();
    }

    public SplashSupplier(int i) {
    }
}
