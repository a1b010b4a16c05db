package app.qualatix;

import androidx.lifecycle.x0_2;

import ge0.t2_2;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

import pi0.l_2;
import pi0.m_2;

import zf0.n0_2;

public interface UpdateSource {

    @l_2
    x0_2<JSONObject> getUpdatesLiveData();

    @l_2
    x0_2<JSONObject> getStatusLiveData();

    @l_2
    n0_2<JSONObject> getUpdatesFlow();

    /**
     * Suspending call: the result arrives through the continuation or is returned directly.
     */
    @m_2
    Object dispatchEvent(@l_2 com.zoho.zennonix.core.b_2.b_3 moduleName, @l_2 Continuation<? super JSONObject> continuation);

    @m_2
    Object fetchAndDispatchUpdates(boolean forceFetch, @l_2 Continuation<? super t2_2> continuation);

    public static final class DefaultImpls {
        // Applies the default value of forceFetch when bit 0 of the mask is set.
        public static Object fetchAndDispatchUpdates(UpdateSource updateSource, boolean z, Continuation continuation, int i, Object obj) {
            // A non-null marker means a super call with defaults, which this target rejects.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchAndDispatchUpdates");
            }
            // Bit 0 set means the caller omitted forceFetch, so it defaults to false; any caller
            // value is ignored then.
            if ((i & 1) != 0) {
                z = false;
            }
            return updateSource.fetchAndDispatchUpdates(z, continuation);
        }
    }

    @l_2
    x0_2<JSONObject> getConfigLiveData();

}
