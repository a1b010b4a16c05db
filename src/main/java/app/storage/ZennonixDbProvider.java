package app.storage;

import com.zoho.zennonix.core.ZennonixDB;

import kotlin.coroutines.Continuation;

import pi0.l_2;
import pi0.m_2;

/**
 * Provides the ZennonixDB instance.
 */
public interface ZennonixDbProvider {

    /**
     * This is used to get the instance of ZennonixDB.
     *
     * @return ZennonixDB
     */
    @m_2
    Object fetchDatabase(@l_2 Continuation<? super ZennonixDB> continuation);
}
