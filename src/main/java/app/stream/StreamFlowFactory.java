package app.stream;

import java.util.stream.Stream;

import pi0.l_2;

import zf0.i_2;

public final class StreamFlowFactory {
    @l_2
    public static final <T> i_2<T> asFlow(@l_2 Stream<T> stream) {
        // Every call returns a new StreamFlow wrapping the given stream.
        return new StreamFlow<>(stream);
    }
}
