package gi;

import ge0.t2_2;

import kotlin.jvm.functions.Function1;

import pi0.l_2;

/**
 * Blocking variant with no result.
 */
public interface y_2 extends w_2 {
    /**
     * Declared Void, so it gives back no value to the caller.
     */
    @l_2
    Void c();

    /**
     * Runs a nested builder that receives this same type.
     */
    void a_6(@l_2 Function1<? super y_2, t2_2> builder);
}
