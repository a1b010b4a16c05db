package network.parsers;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns OrganizationResponse.membersSerializer() each time it is invoked.
 */
public final class MembersSerializerProvider implements Function0 {
    public MembersSerializerProvider() {}

    @Override
    public final Object invoke() {
        return OrganizationResponse.membersSerializer();
    }

    public MembersSerializerProvider(int i) {}
}
