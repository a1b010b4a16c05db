/*
 * Declares an asynchronous queue of engagement records. Callers enqueue records, then use
 * suspending calls to check whether any are pending, sync them, purge the synced ones or clear
 * everything; normalizeJson reshapes a JSON object.
 */
package app.engagement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EngagementSyncer {

    void enqueueEngagement(@NotNull EngagementRecord engagementRecord);

    @Nullable
    Object hasPendingEngagements(@NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object clearStoredEngagements(@NotNull Continuation<? super Unit> continuation);

    @NotNull
    JSONObject normalizeJson(@NotNull JSONObject json);

    @Nullable
    Object purgeSyncedEngagements(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object syncEngagements(boolean forceSync, @NotNull Continuation<? super Unit> continuation);

    public static final class DefaultImpls {
        /**
         * Supplies the default for syncEngagements: when bit 1 of mask is set, forceSync becomes
         * false. A non-null marker marks a super call, which is refused with an exception.
         */
        public static /* synthetic */ Object syncEngagements$default(EngagementSyncer engagementSyncer, boolean forceSync, Continuation continuation, int mask, Object marker) {
            if (marker == null) {
                if ((mask & 1) != 0) {
                    forceSync = false;
                }
                return engagementSyncer.syncEngagements(forceSync, continuation);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: syncEngagements");
        }
    }
}
