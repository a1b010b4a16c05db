package app.collab;

import io.reactivex.functions.Function;

public final class BytesMapper implements Function {
    public BytesMapper() {}

    /**
     * The input must be a byte array; the parsing is done by DeltaSyncClient.parseBytes.
     */
    @Override
    public final Object apply(Object obj) {
        return DeltaSyncClient.parseBytes((byte[]) obj);
    }

    public BytesMapper(int i) {}
}
