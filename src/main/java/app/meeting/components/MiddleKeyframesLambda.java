/*
 * Captures a size and a count when built and, on each invoke, passes them with the argument cast
 * to k2.k1_2.b_2 to SampleComponentsKt.middleKeyframes.
 */
package app.meeting.components;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("ALL")
public final class MiddleKeyframesLambda implements Function1 {
    public final float size;
    public final int count;

    public MiddleKeyframesLambda(float f, int i) {
        this.size = f;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Uses the stored size and count
        return SampleComponentsKt.middleKeyframes(this.size, this.count, (k2.k1_2.b_2) obj);
    }
}
