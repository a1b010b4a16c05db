package app.meeting4;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that supplies the plugin's child serializer of StreamSetupDetails' streamIds (its third list; the
 * candidates' and ssrcs' are CandidatesSerializerSupplier's and SsrcSerializerSupplier's) when invoked.
 */
public final class DefaultFactoryFunction implements Function0 {
    public DefaultFactoryFunction() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
    }

    public DefaultFactoryFunction(int i) {}
}
