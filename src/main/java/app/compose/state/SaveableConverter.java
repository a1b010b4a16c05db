package app.compose.state;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Converter between an original type and its saveable form.
 */
public interface SaveableConverter<Original, Saveable> {

    /**
     * Convert an original value to its saveable form.
     */
    @Nullable
    Saveable save(@NonNull SaveabilityScope scope, Original value);

    /**
     * Restore a saveable value back into the desired type.
     */
    @Nullable
    Original restore(@NonNull Saveable value);
}
