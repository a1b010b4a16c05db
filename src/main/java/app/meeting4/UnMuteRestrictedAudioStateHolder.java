/*
 * getUnMuteRestrictedAudioProvider returns the serializer from
 * MuteExclusionConfig.Companion.serializer(). The int constructor ignores its argument.
 */
package app.meeting4;

public final class UnMuteRestrictedAudioStateHolder {
    public UnMuteRestrictedAudioStateHolder() {
    }

    public final kotlinx.serialization.KSerializer getUnMuteRestrictedAudioProvider() {
        return MuteExclusionConfig.Companion.serializer();
    }

    public UnMuteRestrictedAudioStateHolder(int marker) {
    }
}
