/*
 * Casts its two arguments to SessionInfo2 and Context, in that order, and returns
 * ScheduleRepository.buildSessionInfo's result; a swapped order throws ClassCastException.
 */
package app.util3;

import android.content.Context;

import app.session.model.SessionInfo2;

import kotlin.jvm.functions.Function2;

public final class LocaleContextFunction implements Function2 {
    public LocaleContextFunction() {}

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ScheduleRepository.buildSessionInfo((SessionInfo2)p0, (Context)p1);
    }

    public LocaleContextFunction(int i) {}
}
