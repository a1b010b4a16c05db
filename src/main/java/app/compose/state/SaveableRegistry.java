package app.compose.state;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Registry for interacting with save/restore functionality.
 */
public interface SaveableRegistry {

    /**
     * Lets callers test a value before relying on it being stored by performSave.
     */
    boolean canSave(@NonNull Object value);

    /**
     * Restore (consume) previously saved value for the given key, if present.
     */
    @Nullable
    Object consumeRestored(@NonNull String key);

    /**
     * Registration handle for a value provider.
     */
    interface Registration {
        void unregister();
    }

    /**
     * Call unregister on the returned handle once this provider should stop contributing to
     * performSave.
     */
    @NonNull
    Registration registerProvider(
            @NonNull String key,
            @NonNull Function0<? extends Object> valueProvider
    );

    /**
     * Collect all saved values from registered providers.
     */
    @NonNull
    Map<String, List<Object>> performSave();

}
