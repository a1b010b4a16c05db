package app.image.source;

import kotlin.coroutines.Continuation;

/**
 * Kotlin suspending call: fetch returns either the result or the coroutine suspension marker.
 */
public interface Fetcher {

  /** Fetches the data as a suspending call. */
  abstract @pi0.m_2 Object fetch(@pi0.l_2 Continuation<? super AppContextHolder> continuation);

  interface Factory {

    /**
     * Create a new [Fetcher], or return null.
     */
    abstract @pi0.m_2 Fetcher create(
        @pi0.l_2 sj.o_2 source,
        @pi0.l_2 bk.r_2 request,
        @pi0.l_2 jj.w_2 imageLoader
    );
  }
}
