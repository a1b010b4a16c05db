/*
 * getSnapshots gives the VideoInputUnmuteInfoSerializer singleton as the serializer for
 * VideoInputUnmute values.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class SnapshotSourceHolder {
    public SnapshotSourceHolder() {
    }

    public final KSerializer<VideoInputUnmute> getSnapshots() {
        return VideoInputUnmuteInfoSerializer.INSTANCE;
    }

    public SnapshotSourceHolder(int i) {
    }
}
