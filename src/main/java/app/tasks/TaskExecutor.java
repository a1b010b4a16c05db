package app.tasks;

import java.util.concurrent.Executor;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides a background executor and a main-thread executor.
 **/
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface TaskExecutor {

    /**
     * Returns the background executor.
     */
    @NonNull
    DispatchExecutor getBackgroundExecutor();

    /**
     * Returns the executor for main-thread work.
     */
    @NonNull
    Executor getMainExecutor();

    /**
     * Returns a dispatcher backed by the background executor.
     */
    @NonNull
    default CoroutineDispatcher getDispatcher() {
        // Calls ExecutorsKt.c on every call, while DefaultTaskExecutor overrides this to return one
        // instance built in its constructor.
        return ExecutorsKt.from(getBackgroundExecutor());
    }

    /**
     * Execute {@link Runnable} in the background.
     *
     * @param runnable Runnable to run on the background executor
     */
    default void executeInBackground(@NonNull Runnable runnable) {
        // Goes through getBackgroundExecutor, so overriding that getter also redirects this
        // method.
        getBackgroundExecutor().execute(runnable);
    }
}
