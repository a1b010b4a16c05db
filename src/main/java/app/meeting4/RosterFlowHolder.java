/*
 * Both constructors do nothing; getRosterFlow returns whatever
 * UpstreamDataChannelLabel.Companion.serializer() gives, typed as KSerializer for
 * UpstreamDataChannelLabel.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the serializer for UpstreamDataChannelLabel.
 */
public final class RosterFlowHolder {
    public RosterFlowHolder() {}

    public final KSerializer<UpstreamDataChannelLabel> getRosterFlow() {

        return UpstreamDataChannelLabel.Companion.serializer();

    }

    public RosterFlowHolder(int i) {}

}
