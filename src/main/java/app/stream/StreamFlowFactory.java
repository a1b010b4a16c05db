package app.stream;

import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.stream.StreamKt;

public final class StreamFlowFactory {
    @NotNull
    public static final <T> Flow<T> asFlow(@NotNull Stream<T> stream) {
        // Every call returns a new flow wrapping the given stream.
        return StreamKt.consumeAsFlow(stream);
    }
}
