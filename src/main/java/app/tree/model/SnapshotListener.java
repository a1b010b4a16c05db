/*
 * Callback contract that receives an AudioConfigAction options value, either with a map from
 * ItemKey to sets of any values on snapshot, or on its own on clear.
 */
package app.tree.model;

import runtime.AudioConfigAction;
import runtime.ItemKey;
import runtime.ViewType;

import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;

@ViewType
public interface SnapshotListener {
    void onSnapshot(@NonNull AudioConfigAction options, @NonNull Map<ItemKey, ? extends Set<? extends Object>> snapshot);

    void onClear(@NonNull AudioConfigAction options);
}
