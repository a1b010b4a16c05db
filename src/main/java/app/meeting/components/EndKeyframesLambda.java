/*
 * Captures a size and a count at construction and, when invoked, passes both with its argument
 * cast to k2.k1_2.b_2 to SampleComponentsKt.endKeyframes.
 */
package app.meeting.components;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("ALL")
public final class EndKeyframesLambda implements Function1 {
    public final float size;
    public final int count;

    public EndKeyframesLambda(float f, int i) {
        this.size = f;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Uses the stored size and count
        return SampleComponentsKt.endKeyframes(this.size, this.count, (k2.k1_2.b_2) obj);
    }
}
