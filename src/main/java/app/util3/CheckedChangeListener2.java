/*
 * Forwards each checked-state change, with the button and its new state, unchanged to
 * ScreenSetup.setDoNotShowAgain; the listener holds no state of its own.
 */
package app.util3;

import android.widget.CompoundButton;

public final class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    public CheckedChangeListener2() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ScreenSetup.setDoNotShowAgain(compoundButton, z);
    }

    // Variant constructor; the argument is not used.
    public CheckedChangeListener2(int i) {
    }
}
