/*
 * Forwards each checked-state change, with the toggled button and its new state, straight to
 * AppUtils.handleCheckChanged and keeps no state.
 */
package app.util3;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public CheckedChangeListener() {}

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppUtils.handleCheckChanged(buttonView, isChecked);
    }

    public CheckedChangeListener(int i) {}
}
