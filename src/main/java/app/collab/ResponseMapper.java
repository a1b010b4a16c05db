package app.collab;

import dd0.Function;

import vc0.b0_2;

public final class ResponseMapper implements Function {
    public ResponseMapper() {}

    /**
     * The input must be a b0_2; the parsing is done by DeltaSyncClient.parseResponse.
     */
    @Override
    public final Object apply(Object obj) {
        return DeltaSyncClient.parseResponse((b0_2) obj);
    }

    public ResponseMapper(int i) {}
}
