/*
 * getSpotLightModeProvider returns SpotLightModeResponseSerializer.INSTANCE. Both constructors are
 * empty, and the int argument is ignored.
 */
package app.meeting4;

public final class SpotLightModeStateHolder {
    public SpotLightModeStateHolder() {
    }

    public final kotlinx.serialization.KSerializer getSpotLightModeProvider() {
        return SpotLightModeResponseSerializer.INSTANCE;
    }

    public SpotLightModeStateHolder(int marker) {
    }
}
