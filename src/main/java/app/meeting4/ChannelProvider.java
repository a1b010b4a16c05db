package app.meeting4;

/**
 * BeltaRaConfig's companion (its DEFAULT). Its serializer is BeltaRaConfigSerializer (ConferenceInfo2 names it), so it
 * hands out none; the int is the compiled companion's constructor marker.
 */
public final class ChannelProvider {
    public ChannelProvider() {}

    public ChannelProvider(int i) {}
}
