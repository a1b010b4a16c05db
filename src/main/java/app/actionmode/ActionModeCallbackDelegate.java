package app.actionmode;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import pi0.l_2;
import pi0.m_2;

import r4.c0_2;

@c0_2(parameters = 0)
public final class ActionModeCallbackDelegate implements ActionMode.Callback {
    public static final int STABLE = 8;

    /**
     * Contained delegate
     */
    @l_2
    public final BottomViewHandler delegate;

    public ActionModeCallbackDelegate(@l_2 BottomViewHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onActionItemClicked(@m_2 ActionMode actionMode,
                                       @m_2 MenuItem item){
        return this.delegate.onActionItemClicked(actionMode, item);
    }

    @Override
    public boolean onCreateActionMode(@m_2 ActionMode actionMode,
                                      @m_2 Menu menu) {
        // Always returns true so the mode starts, whatever the delegate does with the menu.
        this.delegate.onCreateActionMode(actionMode, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(@m_2 ActionMode actionMode) {
        // The ActionMode argument is dropped; the delegate's teardown takes none.
        this.delegate.onDestroyActionMode();
    }

    @Override
    public boolean onPrepareActionMode(@m_2 ActionMode actionMode,
                                       @m_2 Menu menu) {
        return this.delegate.onPrepareActionMode(actionMode, menu);
    }
}
