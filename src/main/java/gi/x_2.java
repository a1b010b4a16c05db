package gi;

import kotlin.jvm.functions.Function1;

import pi0.l_2;

/**
 * Blocking variant that yields a result, run through builder lambdas.
 */
public interface x_2<R> extends w_2 {

    <T> T a(@l_2 Function1<? super x_2<T>, ? extends T> builder);

    /**
     * Declared Void, so it gives back no value to the caller.
     */
    @l_2
    Void b(R result);
}
