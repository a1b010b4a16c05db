/*
 * fetch hands the responder a ValueSource, so the result is read later through get rather than
 * passed directly.
 */
package callback;

import androidx.annotation.NonNull;

public interface Fetcher<T> {
    public interface Responder<T> {
        @com.google.firebase.annotations.DeferredApi
        void respond(ValueSource<T> response);
    }

    public void fetch(@NonNull Responder<T> responder);
}
