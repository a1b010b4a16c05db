package app.collab;

import io.reactivex.functions.Function;

import io.reactivex.Observable;

public final class ResponseMapper implements Function {
    public ResponseMapper() {}

    /**
     * The input must be the error stream; DeltaSyncClient.retryWithBackoff turns it into the retry timer.
     */
    @Override
    public final Object apply(Object errors) {
        return DeltaSyncClient.retryWithBackoff((Observable<Throwable>) errors);
    }

    public ResponseMapper(int i) {}
}
