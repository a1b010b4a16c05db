package app.meeting4;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that supplies StreamSetupDetails.offerSerializer() when invoked.
 */
public final class DefaultFactoryFunction implements Function0 {
    public DefaultFactoryFunction() {}

    @Override
    public final Object invoke() {
        return StreamSetupDetails.offerSerializer();
    }

    public DefaultFactoryFunction(int i) {}
}
