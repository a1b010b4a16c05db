package app.meeting4;

/**
 * BeltaRaConfig's companion (its DEFAULT). The tree holds no serializer for BeltaRaConfig, so it
 * hands out none; the int is the compiled companion's constructor marker.
 */
public final class ChannelProvider {
    public ChannelProvider() {}

    public ChannelProvider(int i) {}
}
