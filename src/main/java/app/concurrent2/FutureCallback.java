/*
 * Callback pair: onSuccess receives a result that may be null, onFailure a non-null Throwable.
 */
package app.concurrent2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface FutureCallback<V> {

    void onSuccess(@Nullable V result);

    void onFailure(@NonNull Throwable t);
}
