/*
 * Contract for asking whether a feature is on, either globally or for one conference type.
 */
package app.support2;

import androidx.annotation.Keep;
import app.annotation.Experimental;
import androidx.annotation.NonNull;

import app.session.model.ConferenceType;

public interface FeatureToggle {
    @Keep
    boolean isEnabled();

    @Experimental
    boolean isEnabledFor(final @NonNull ConferenceType type);
}
