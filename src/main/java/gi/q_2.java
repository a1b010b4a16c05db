package gi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import pi0.l_2;
import pi0.m_2;

/**
 * Transaction that yields a result of type R and can open nested transactions.
 */
public interface q_2<R> extends w_2 {

    /**
     * Declared to return Void, so a caller can never get a usable value back from it.
     */
    @l_2
    Void b(R result);

    /**
     * Runs a nested block whose result type R2 may differ from R.
     */
    @m_2
    <R2> Object f(
            @l_2 Function2<? super q_2<R2>, ? super Continuation<? super R2>, ?> block,
            @l_2 Continuation<? super R2> $completion
    );
}
