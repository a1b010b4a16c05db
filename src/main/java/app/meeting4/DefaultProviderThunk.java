/*
 * Each invoke builds a list serializer over the built-in String serializer, which fits a JSON
 * array of non-null strings; the int constructor's argument is unused.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that supplies the country-list serializer for IxvaLorInfo.
 */
public final class DefaultProviderThunk implements Function0 {
    public DefaultProviderThunk() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
    }

    public DefaultProviderThunk(int i) {}
}
