package gi;

import ge0.t2_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import pi0.l_2;
import pi0.m_2;

/**
 * Transaction with no result that can open nested transactions.
 */
public interface r_2 extends w_2 {

    /**
     * Declared Void, so it gives back no value to the caller.
     */
    @l_2
    Void c();

    /**
     * Runs a nested block that yields no value.
     */
    @m_2
    Object g(
            @l_2 Function2<? super r_2, ? super Continuation<? super t2_2>, ?> block,
            @l_2 Continuation<? super t2_2> $completion
    );
}
