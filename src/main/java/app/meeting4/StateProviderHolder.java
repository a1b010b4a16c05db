/*
 * getStateProvider returns UserRoleDetailsSerializer.INSTANCE. Both constructors are empty, and
 * the int argument is unused.
 */
package app.meeting4;

public final class StateProviderHolder {
    public StateProviderHolder() {
    }

    public final kotlinx.serialization.KSerializer getStateProvider() {
        return UserRoleDetailsSerializer.INSTANCE;
    }

    public StateProviderHolder(int marker) {
    }
}
