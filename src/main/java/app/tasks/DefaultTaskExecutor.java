/*
 * Derives the background and main-thread executors from one caller-supplied Executor. The
 * constructor wraps it in an l0_2 and builds the coroutine dispatcher from that same wrapper, so
 * getBackgroundExecutor and getDispatcher route work through one object. Main-thread work is
 * posted to a Handler on the main Looper.
 */
package app.tasks;

import ai.l0_2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.CoroutineDispatcher;

/** Default implementation of {@link TaskExecutor}. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DefaultTaskExecutor implements TaskExecutor {
    public final l0_2 serialExecutor;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(@androidx.annotation.NonNull Runnable command) {
            mainHandler.post(command);
        }
    };

    public final CoroutineDispatcher dispatcher;

    public DefaultTaskExecutor(@NonNull Executor backgroundExecutor) {
        this.serialExecutor = new l0_2(backgroundExecutor);
        // The dispatcher is built once here, so each getDispatcher call returns the same instance.
        // The interface default converts the executor again on every call.
        this.dispatcher = ExecutorsKt.c(this.serialExecutor);
    }

    @Override
    @NonNull
    public CoroutineDispatcher getDispatcher() {
        return dispatcher;
    }

    @NonNull
    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @NonNull
    @Override
    public l0_2 getBackgroundExecutor() {
        return serialExecutor;
    }
}
