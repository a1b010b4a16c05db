package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of OrganizationResponse's members each time it is invoked.
 */
public final class MembersSerializerProvider implements Function0 {
    public MembersSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ArraySerializer(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OrganizationMemberResponse.class), OrganizationMemberResponse.Companion.serializer());
    }

    public MembersSerializerProvider(int i) {}
}
