package app.storage;

import ge0.t2_2;

import kotlin.coroutines.Continuation;

import pi0.l_2;
import pi0.m_2;

/**
 * Each call takes a Continuation and returns Object. That is the suspend-call shape, where the
 * result may arrive through the continuation instead of the return value.
 */
public interface ZennonixRemoteApi {

    @m_2
    Object fetchSettings(@l_2 Continuation<? super t2_2> continuation);

    @m_2
    Object fetchUpdates(@l_2 Continuation<? super t2_2> continuation);

    @m_2
    Object fetchLogs(@l_2 Continuation<? super t2_2> continuation);

    @m_2
    Object fetchUserDetails(@l_2 Continuation<? super t2_2> continuation);

}
