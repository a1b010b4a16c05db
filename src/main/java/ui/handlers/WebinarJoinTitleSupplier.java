/*
 * Calling invoke has no side effect and always returns Unit.INSTANCE; no WebinarJoinActivity
 * member is touched.
 */
package ui.handlers;

import kotlin.Unit;

import com.zoho.meeting.view.activity.WebinarJoinActivity;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 of an empty action: Unit.
 */
public final class WebinarJoinTitleSupplier implements Function0 {
    public WebinarJoinTitleSupplier() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public WebinarJoinTitleSupplier(int i) {
    }
}
