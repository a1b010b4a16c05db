package app.collab;

import io.reactivex.functions.Function;

public final class IntegerToCollabMapper implements Function {
    public IntegerToCollabMapper() {}

    /**
     * Forwards each Integer to DeltaSyncClient.backoffTimer; any other type fails the cast.
     */
    @Override
    public final Object apply(Object attempt) {
        return DeltaSyncClient.backoffTimer((Integer) attempt);
    }

    public IntegerToCollabMapper(int i) {}
}
