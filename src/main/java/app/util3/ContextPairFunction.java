/*
 * Casts its arguments to ChatOption then Context, in that order, and returns
 * ScheduleRepository.createChatOption's result; swapped arguments throw ClassCastException.
 */
package app.util3;

import android.content.Context;

import chat.ChatOption;

import kotlin.jvm.functions.Function2;

public final class ContextPairFunction implements Function2 {
    public ContextPairFunction() {}

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ScheduleRepository.createChatOption((ChatOption)p0, (Context)p1);
    }

    public ContextPairFunction(int i) {}
}
