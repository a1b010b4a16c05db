/*
 * Casts its argument to String and returns ParticipantHolder.formatParticipantName's result for
 * that string.
 */
package app.util3;

import kotlin.jvm.functions.Function1;

public final class StringHelperFunction implements Function1 {
    public StringHelperFunction() {}

    @Override
    public final Object invoke(Object p0) {
        return ParticipantHolder.formatParticipantName((String)p0);
    }

    public StringHelperFunction(int i) {}
}
