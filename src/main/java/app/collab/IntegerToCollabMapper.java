package app.collab;

import io.reactivex.functions.Function;

public final class IntegerToCollabMapper implements Function {
    public IntegerToCollabMapper() {}

    /**
     * Forwards each Integer to DeltaSyncClient.convertInteger; any other type fails the cast.
     */
    @Override
    public final Object apply(Object obj) {
        return DeltaSyncClient.convertInteger((Integer) obj);
    }

    public IntegerToCollabMapper(int i) {}
}
