/*
 * Builds the StageEventPayload serializer anew on each invoke through createSerializer().
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class SpecInvoker implements Function0 {
    public SpecInvoker() {}

    @Override
    public final Object invoke() {
        return StageEventPayload.createSerializer();
    }

    public SpecInvoker(int i) {}
}
