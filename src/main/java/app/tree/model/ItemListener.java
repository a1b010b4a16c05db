/*
 * Callback contract for item additions and removals; both calls pass a non-null PollDetailsBinding
 * and a non-null AudioConfigAction.
 */
package app.tree.model;

import runtime.AudioConfigAction;
import runtime.PollDetailsBinding;
import runtime.ViewType;

import androidx.annotation.NonNull;

@ViewType
public interface ItemListener {
    void onItemAdded(@NonNull PollDetailsBinding item, @NonNull AudioConfigAction index);

    void onItemRemoved(@NonNull PollDetailsBinding item, @NonNull AudioConfigAction index);
}
