/*
 * Callback contract whose three methods each receive a non-null ItemKey and return nothing.
 */
package app.tree.model;

import runtime.ItemKey;
import runtime.ViewType;

import androidx.annotation.NonNull;

@ViewType
public interface EventObserver {
    void onEnter(@NonNull ItemKey key);

    void onExit(@NonNull ItemKey key);

    void onRefresh(@NonNull ItemKey key);
}
