package app.collab;

import io.reactivex.functions.Function;

public final class BytesMapper implements Function {
    public BytesMapper() {}

    /**
     * The input must be a byte array; the parsing is done by DeltaSyncClient.parseDeltaResponse.
     */
    @Override
    public final Object apply(Object obj) {
        return DeltaSyncClient.parseDeltaResponse((byte[]) obj);
    }

    public BytesMapper(int i) {}
}
