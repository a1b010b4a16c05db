package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns OrganizationMembersResponse.childSerializer() each time it is invoked.
 */
public final class OrganizationMembersSerializerProvider implements Function0 {
    public OrganizationMembersSerializerProvider() {}

    @Override
    public final Object invoke() {
        return OrganizationMembersResponse.childSerializer();
    }

    public OrganizationMembersSerializerProvider(int i) {}
}
