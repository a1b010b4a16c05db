/*
 * Toggles the switch captured at construction on every click, whichever view received it,
 * inverting its current checked state.
 */
package app.meeting.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchToggleClickListenerTwo implements View.OnClickListener {
    public final SwitchCompat toggleSwitch;

    public SwitchToggleClickListenerTwo(SwitchCompat toggleSwitch) {
        this.toggleSwitch = toggleSwitch;
    }

    @Override
    public final void onClick(View view) {
        toggleSwitch.toggle();
    }
}
