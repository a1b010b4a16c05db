/*
 * Adapts a TextActionModeCallback to the plain ActionMode.Callback interface by forwarding each
 * callback to it, with no content-rectangle hook and no API-level restriction. onCreateActionMode
 * ignores the delegate's outcome, and onDestroyActionMode forwards without the ActionMode
 * argument.
 */
package app.actionmode;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.compose.ui.platform.actionmodecallback.TextActionModeCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ActionModeCallbackDelegate implements ActionMode.Callback {
    public static final int STABLE = 8;

    /**
     * Contained delegate
     */
    @NotNull
    public final TextActionModeCallback delegate;

    public ActionModeCallbackDelegate(@NotNull TextActionModeCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onActionItemClicked(@Nullable ActionMode actionMode,
                                       @Nullable MenuItem item){
        return this.delegate.onActionItemClicked(actionMode, item);
    }

    @Override
    public boolean onCreateActionMode(@Nullable ActionMode actionMode,
                                      @Nullable Menu menu) {
        this.delegate.onCreateActionMode(actionMode, menu);
        // Always true, so the framework never cancels the action mode at creation, whatever the
        // delegate decided.
        return true;
    }

    @Override
    public void onDestroyActionMode(@Nullable ActionMode actionMode) {
        this.delegate.onDestroyActionMode();
    }

    @Override
    public boolean onPrepareActionMode(@Nullable ActionMode actionMode,
                                       @Nullable Menu menu) {
        return this.delegate.onPrepareActionMode(actionMode, menu);
    }
}
