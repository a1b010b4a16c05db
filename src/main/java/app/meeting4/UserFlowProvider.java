/*
 * flow() always returns AudioInputUserSerializer.INSTANCE as the KSerializer for AudioInputUser,
 * and the class holds no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Companion object.
 */
public final class UserFlowProvider {

    public UserFlowProvider() {}

    public final KSerializer<AudioInputUser> flow() {
        return AudioInputUserSerializer.INSTANCE;
    }

    public UserFlowProvider(int i) {}
}
