/*
 * Adapts a TextActionModeCallback to ActionMode.Callback2 by forwarding each framework callback to
 * it. Beyond plain forwarding, onCreateActionMode always reports success, onDestroyActionMode
 * drops its ActionMode argument, and onGetContentRect turns the delegate's float rectangle into
 * the integer Rect the framework asks for when placing a floating action mode.
 */
package app.actionmode;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.compose.ui.platform.actionmodecallback.TextActionModeCallback;

import androidx.annotation.RequiresApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Callback2 only exists from API level 23, so this class is marked for use on 23 or newer.
 */
@RequiresApi(23)
@StabilityInferred(parameters = 0)
public final class ActionModeCallback2Delegate extends ActionMode.Callback2 {
    public static final int STABLE = 8;

    /**
     * Contained delegate
     */
    @NotNull
    public final TextActionModeCallback delegate;

    public ActionModeCallback2Delegate(@NotNull TextActionModeCallback delegate) {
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
        // The delegate's own outcome is ignored and true is returned, so the framework never
        // cancels the action mode at this step.
        return true;
    }

    @Override
    public void onDestroyActionMode(@Nullable ActionMode actionMode) {
        this.delegate.onDestroyActionMode();
    }

    @Override
    public void onGetContentRect(@Nullable ActionMode mode, @Nullable View view, @Nullable Rect outRect) {
        // Each float edge is cast to int, which truncates toward zero: a left of 10.7 becomes 10
        // and a top of -0.4 becomes 0. The delegate is queried even when outRect is null, and then
        // nothing is written.
        androidx.compose.ui.geometry.Rect r = this.delegate.getRect();
        if (outRect != null) {
            outRect.set((int) r.getLeft(), (int) r.getTop(), (int) r.getRight(), (int) r.getBottom());
        }
    }

    @Override
    public boolean onPrepareActionMode(@Nullable ActionMode actionMode,
                                       @Nullable Menu menu) {
        return this.delegate.onPrepareActionMode(actionMode, menu);
    }
}
