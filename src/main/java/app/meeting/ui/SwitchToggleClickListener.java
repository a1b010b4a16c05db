/*
 * Click listener that flips the captured switch's checked state; the clicked view is not
 * consulted, so any view can carry this listener.
 */
package app.meeting.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchToggleClickListener implements View.OnClickListener {
    public final SwitchCompat toggleSwitch;

    public SwitchToggleClickListener(SwitchCompat toggleSwitch) {
        this.toggleSwitch = toggleSwitch;
    }

    @Override
    public final void onClick(View view) {
        toggleSwitch.toggle();
    }
}
