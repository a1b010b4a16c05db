package app.storage;

import com.zoho.zennonix.core.ZennonixDB;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Provides the ZennonixDB instance.
 */
public interface ZennonixDbProvider {

    /**
     * This is used to get the instance of ZennonixDB.
     *
     * @return ZennonixDB
     */
    Object fetchDatabase(@NotNull Continuation<? super ZennonixDB> continuation);
}
