/*
 * Exposes update, remote-config and cross-promo state as LiveData and a Flow of JSONObject, plus
 * suspending fetch operations that take a Kotlin Continuation. DefaultImpls fills in the Kotlin
 * default argument of fetchAndDispatchUpdates: the caller passes a bitmask marking omitted
 * arguments, and the helper resolves them before calling the instance method.
 */
package app.qualatix;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.flow.Flow;

import com.zoho.zennonix.core.ZennonixModule;

public interface UpdateSource {

    @NotNull
    LiveData<JSONObject> getInAppUpdateState();

    @NotNull
    LiveData<JSONObject> getRemoteConfigState();

    @NotNull
    Flow<JSONObject> getUpdatesFlow();

    @Nullable
    Object fetchUpdatesForModule(@NotNull ZennonixModule.ModuleName moduleName, @NotNull Continuation<? super JSONObject> continuation);

    @Nullable
    Object fetchAndDispatchUpdates(boolean forceFetch, @NotNull Continuation<? super Unit> continuation);

    public static final class DefaultImpls {
        // Applies the default value of forceFetch when bit 0 of the mask is set.
        public static Object fetchAndDispatchUpdates(UpdateSource updateSource, boolean forceFetch, Continuation continuation, int mask, Object marker) {
            // A non-null marker signals a super call, which this helper rejects by throwing.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchAndDispatchUpdates");
            }
            // Example: mask 1 with forceFetch true still dispatches with false, while mask 0 keeps
            // the caller's value.
            if ((mask & 1) != 0) {
                forceFetch = false;
            }
            return updateSource.fetchAndDispatchUpdates(forceFetch, continuation);
        }
    }

    @NotNull
    LiveData<JSONObject> getCrossPromoState();

}
