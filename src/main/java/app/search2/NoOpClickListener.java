/*
 * Ignores clicks and long clicks. onLongClick returns false, so the long press is reported as not
 * consumed.
 */
package app.search2;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener, View.OnLongClickListener {
    @Override
    public void onClick(View v) {
        // Do nothing
    }

    @Override
    public boolean onLongClick(View v) {
        // Do nothing
        return false;
    }
}
