package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the plugin's child serializer of OrganizationMembersResponse's members each time it is invoked.
 */
public final class OrganizationMembersSerializerProvider implements Function0 {
    public OrganizationMembersSerializerProvider() {}

    @Override
    public final Object invoke() {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(OrganizationMemberResponse.Companion.serializer());
    }

    public OrganizationMembersSerializerProvider(int i) {}
}
