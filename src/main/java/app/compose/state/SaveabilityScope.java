package app.compose.state;

import androidx.annotation.NonNull;

/**
 * Contract for checking whether values can be saved.
 */
public interface SaveabilityScope {
    /**
     * @return true if the given value can be saved, false otherwise
     */
    boolean canBeSaved(@NonNull Object value);
}
