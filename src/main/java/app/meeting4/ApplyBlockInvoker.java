/*
 * A Function1 that casts its argument to Function1 and returns whatever BlockFactory.applyBlock
 * gives back for it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ApplyBlockInvoker implements Function1 {
    public ApplyBlockInvoker() {
    }

    @Override 
    public final Object invoke(Object block) {
        return BlockFactory.applyBlock((Function1) block);
    }

    public ApplyBlockInvoker(int marker) {
    }
}
