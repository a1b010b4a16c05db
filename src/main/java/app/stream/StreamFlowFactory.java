package app.stream;

import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public final class StreamFlowFactory {
    @NotNull
    public static final <T> Flow<T> asFlow(@NotNull Stream<T> stream) {
        // Every call returns a new StreamFlow wrapping the given stream.
        return new StreamFlow<>(stream);
    }
}
