/*
 * Adapts MeetingLayout.combineFloats to a two-argument Function2 by casting both Object arguments
 * to Float.
 */
package app.audio2;

import kotlin.jvm.functions.Function2;

public final class FloatPairLambda implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        return MeetingLayout.combineFloats((Float) first, (Float) second);
    }
}
