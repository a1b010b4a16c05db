package app.collab;

import java.util.List;

import io.reactivex.functions.Predicate;

public final class ListOperationFilter implements Predicate {

    public final DeltaSyncClient session;

    public ListOperationFilter(DeltaSyncClient deltaSyncClient) {
        this.session = deltaSyncClient;
    }

    /**
     * Returns true for every list. Any exception from the sendIfNotEmpty call propagates.
     */
    @Override
    public final boolean test(Object item) throws Exception {
        session.sendIfNotEmpty((List) item);
        return true;
    }
}
