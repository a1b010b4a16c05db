package gi;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

import pi0.l_2;

/**
 * Callback registration shared by all transaction types here.
 */
public interface w_2 {
    /**
     * Registers a callback that takes no arguments; it must not be null.
     */
    void d(@l_2 Function0<t2_2> listener);

    /**
     * Registers a second kind of no-argument callback; it must not be null.
     */
    void e(@l_2 Function0<t2_2> listener);
}
