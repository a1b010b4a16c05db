/*
 * Defines optional hooks around an owner's create, key change, dispose and transfer events; every
 * method has a default body, so implementers override only what they need.
 */
package callbacks;

import g4.h1_2;

import java.util.Set;

import kotlin.Deprecated;
import kotlin.ReplaceWith;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import w4.l_2;

@h1_2
public interface LifecycleCallbacks {
    /**
     * Returns null unless overridden; isReused is passed through for the implementer to act on.
     */
    @Nullable
    default Callbacks onCreate(@Nullable l_2 owner, boolean isReused) {
        return null;
    }

    default void onDispose(@NotNull l_2 owner) {
    }

    default void onKeysChanged(@NotNull l_2 owner, @NotNull Set<? extends Object> keys) {
    }

    @Deprecated(message = "Deprecated and renamed to onPreDispose. This method will be removed before 1.8.0 stable", replaceWith = @ReplaceWith(expression = "onPreDispose", imports = {}))
    default void onPreDispose(@NotNull l_2 owner) {
    }

    @Deprecated(message = "Deprecated and renamed to onPreCreate. This method will be removed before 1.8.0 stable", replaceWith = @ReplaceWith(expression = "onPreCreate", imports = {}))
    @Nullable
    default Callbacks onPreCreate(@Nullable l_2 owner, boolean isReused) {
        return null;
    }

    /**
     * Called with the current owner, the possibly null new owner and the possibly null callbacks
     * object to hand over.
     */
    default void onTransfer(@NotNull l_2 owner, @Nullable l_2 newOwner, @Nullable Callbacks callbacks) {
    }
}
