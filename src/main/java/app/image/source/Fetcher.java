package app.image.source;

import kotlin.coroutines.Continuation;

/**
 * Kotlin suspending call: fetch returns either the result or the coroutine suspension marker.
 */
public interface Fetcher {

  /** Fetches the data as a suspending call. */
  abstract @org.jetbrains.annotations.Nullable Object fetch(@org.jetbrains.annotations.NotNull Continuation<? super AppContextHolder> continuation);

  interface Factory {

    /**
     * Create a new [Fetcher], or return null.
     */
    abstract @org.jetbrains.annotations.Nullable Fetcher create(
        @org.jetbrains.annotations.NotNull sj.o_2 source,
        @org.jetbrains.annotations.NotNull bk.r_2 request,
        @org.jetbrains.annotations.NotNull jj.w_2 imageLoader
    );
  }
}
