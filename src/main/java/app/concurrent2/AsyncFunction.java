/*
 * Functional interface mapping an input, which may be null, to a non-null ListenableFuture of the
 * output; it may throw.
 */
package app.concurrent2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.util.concurrent.ListenableFuture;

@FunctionalInterface
public interface AsyncFunction<I, O> {
    @NonNull
    ListenableFuture<O> apply(@Nullable I input) throws Exception;
}
