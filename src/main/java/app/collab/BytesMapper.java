package app.collab;

import io.reactivex.functions.Function;

public final class BytesMapper implements Function {
    public BytesMapper() {}

    /**
     * The input must be a byte array; the parsing is done by DeltaSyncClient.parseDeltaResponse.
     */
    @Override
    public final Object apply(Object bytes) {
        return DeltaSyncClient.parseDeltaResponse((byte[]) bytes);
    }

    public BytesMapper(int i) {}
}
