/*
 * Exposes InstanceFactory.create as a no-argument function returning its result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class InstanceFactoryFunction0 implements Function0 {
    @Override
    public final Object invoke() {
        return InstanceFactory.create();
    }
}
