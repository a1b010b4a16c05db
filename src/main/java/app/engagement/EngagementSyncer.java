package app.engagement;

import ge0.t2_2;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

import pi0.l_2;
import pi0.m_2;

public interface EngagementSyncer {

    void enqueueEngagement(@l_2 EngagementRecord engagementRecord);

    @m_2
    Object hasPendingEngagements(@l_2 Continuation<? super Boolean> continuation);

    @m_2
    Object clearStoredEngagements(@l_2 Continuation<? super t2_2> continuation);

    @l_2
    JSONObject normalizeJson(@l_2 JSONObject json);

    @m_2
    Object purgeSyncedEngagements(@l_2 Continuation<? super t2_2> continuation);

    @m_2
    Object syncEngagements(boolean forceSync, @l_2 Continuation<? super t2_2> continuation);

    /**
     * Supplies the default value for a Kotlin parameter that has one when it is called from Java.
     */
    public static final class DefaultImpls {
        public static /* synthetic */ Object syncEngagements$default(EngagementSyncer engagementSyncer, boolean forceSync, Continuation continuation, int mask, Object marker) {
            if (marker == null) {
                // Bit 0 of mask is set when the caller omitted forceSync, which then becomes
                // false.
                if ((mask & 1) != 0) {
                    forceSync = false;
                }
                return engagementSyncer.syncEngagements(forceSync, continuation);
            }
            // A non-null marker signals an unsupported super call, which always throws.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: syncEngagements");
        }
    }
}
