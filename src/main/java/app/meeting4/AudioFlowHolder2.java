/*
 * Returns the shared IceFailedInfoSerializer instance as the KSerializer for IceFailedInfo;
 * neither constructor stores anything.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class AudioFlowHolder2 {
    public AudioFlowHolder2() {
    }

    public final KSerializer<IceFailedInfo> getAudioFlow() {
        return IceFailedInfoSerializer.INSTANCE;
    }

    public AudioFlowHolder2(int i) {
    }
}
