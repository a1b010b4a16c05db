package app.util3;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that forwards the dialog and button index to
 * ScheduleRepository.cancelSchedule.
 */
public final class CancelScheduleClickListener implements DialogInterface.OnClickListener {
    public CancelScheduleClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ScheduleRepository.cancelSchedule(dialog, which);
    }

    public CancelScheduleClickListener(int i) {}
}
