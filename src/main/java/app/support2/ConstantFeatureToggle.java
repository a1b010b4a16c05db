/*
 * A feature toggle whose answer is fixed when it is constructed.
 */
package app.support2;

import androidx.annotation.NonNull;

import app.session.model.ConferenceType;

public final class ConstantFeatureToggle implements FeatureToggle {
    public final boolean enabled;

    public ConstantFeatureToggle(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isEnabledFor(@NonNull ConferenceType conferenceType) {
        // The conference type is ignored, so every type gets the same answer as isEnabled.
        return enabled;
    }
}
