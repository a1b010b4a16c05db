/*
 * Kotlin one-argument function that casts its input to PipelineItem and returns
 * PipelineConverter.convert's result; the int constructor ignores its argument.
 */
package app.pipeline;

import items.PipelineItem;

import kotlin.jvm.functions.Function1;

public final class PipelineMapper implements Function1 {
    public PipelineMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return PipelineConverter.convert((PipelineItem) obj);
    }

    public PipelineMapper(int i) {
    }
}
