package app.storage;

import com.zoho.zennonix.core.ZennonixDB;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Provides the ZennonixDB instance.
 */
public interface ZennonixDbProvider {

    /**
     * This is used to get the instance of ZennonixDB.
     *
     * @return ZennonixDB
     */
    @Nullable
    Object fetchDatabase(@NotNull Continuation<? super ZennonixDB> continuation);
}
