/*
 * Builds and shows a themed dialog where the user picks a date and a time on two tabs of a
 * ViewPager, then reports the result through a DateTimeListener. The dialog opens on the given
 * time, or on the next half hour when none is given. With restrictToFuture set, earlier days are
 * blocked and times before the opening moment are refused on today's date. The chosen hour and
 * minute, and whether OK was pressed, live in static fields shared by every dialog. The flag is
 * cleared before each show so the dismiss handler can tell a confirmation from a cancel.
 */
package app.chat.sync;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zoho.chat.AppResources;
import com.zoho.chat.ui.FontTextView;

import app.account.CliqUser;

import app.chat.ThemeColors;

import java.util.Calendar;

public class DateTimeDialog {

    /**
     * Last accepted hour (0–23) and minute; the time-change listener reverts the picker to these
     * values when a pick on today falls before the opening moment.
     */
    public static int selectedHour;
    public static int selectedMinute;
    /**
     * Static, so it is shared by every dialog; showDateTimeDialog resets it to false and only the
     * OK handler sets it to true.
     */
    public static boolean confirmed = false;

    public static boolean isConfirmed() {
        return confirmed;
    }

    public static void setConfirmed(boolean confirmed) {
        DateTimeDialog.confirmed = confirmed;
    }

    /**
     * timeSelected is epoch milliseconds; a value of 0 or less means no preselection, and the
     * dialog then opens on the next half hour.
     */
    public static void showDateTimeDialog(CliqUser user, final Context context, long timeSelected, final boolean restrictToFuture, final DateTimeListener listener) {
        // Opening moment, read once; currentTime below copies it and serves as "now" for every
        // future-only check, so the bound does not move while the dialog stays open.
        long time =System.currentTimeMillis();
        Dialog dialog = new Dialog(context);
        View myDialogView = View.inflate(new ContextThemeWrapper(context, ThemeColors.getThemeIconRes(user)), AppResources.AppLayouts.date_time_dialog, null);
        dialog.setContentView(myDialogView);
        final DatePicker datePicker = (DatePicker) dialog.findViewById(AppResources.AppIds.date_picker);
        final TimePicker timePicker = (TimePicker) dialog.findViewById(AppResources.AppIds.time_picker);
        final ViewPager viewPager = (ViewPager) dialog.findViewById(AppResources.AppIds.view_pager);
        FontTextView ok = (FontTextView) dialog.findViewById(AppResources.AppIds.ok_button);
        FontTextView cancel = (FontTextView) dialog.findViewById(AppResources.AppIds.cancel_button);
        RelativeLayout addTaskMain = (RelativeLayout) dialog.findViewById(AppResources.AppIds.dialog_root);

        // The dialog root only gets the dark background when the user's dark theme is on;
        // otherwise it keeps the layout's own background.
        if(ThemeColors.isDarkThemeActive(user)) {
            addTaskMain.setBackgroundColor(context.getResources().getColor(AppResources.ColorIds.dialog_background_dark));
        }

        // Width is fixed in dp by orientation: 330 dp in portrait and 430 dp in landscape, then
        // requestLayout applies the change.
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            addTaskMain.getLayoutParams().width =  ChatUtils.dpToPx(330);
        }
        else{
            addTaskMain.getLayoutParams().width =  ChatUtils.dpToPx(430);
        }
        addTaskMain.requestLayout();

        ChatUtils.applyFont(user, ok, FontProvider.getTypeface("Roboto-Medium"));
        ChatUtils.applyFont(user, cancel, FontProvider.defaultFont);

        final Calendar calendar = Calendar.getInstance();
        if (timeSelected > 0) {
            calendar.setTimeInMillis(timeSelected);
        } else {
            // No preselected time: round up to the next half hour
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Always moves forward to the next multiple of 30 minutes: at 10:17 it adds 13 to
            // reach 10:30, at 10:45 it adds 15 to reach 11:00, and at exactly 10:30 it adds a full
            // 30 to reach 11:00.
            int mins = 30 - calendar.get(Calendar.MINUTE) % 30;
            calendar.add(Calendar.MINUTE, mins);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }

        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeInMillis(time);


        // Opens the picker on the preselected date; every date change also flips the pager to the
        // time tab (page 1).
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (restrictToFuture) {
                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.set(Calendar.YEAR, year);
                    selectedDate.set(Calendar.MONTH, monthOfYear);
                    selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    // Landing on today resets the time to the opening moment; any
                    // other day restores the preselected time.
                    if (selectedDate.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR) && selectedDate.get(Calendar.DAY_OF_YEAR) == currentTime.get(Calendar.DAY_OF_YEAR)) {
                        timePicker.setCurrentHour(currentTime.get(Calendar.HOUR_OF_DAY));
                        timePicker.setCurrentMinute(currentTime.get(Calendar.MINUTE));
                        selectedHour = currentTime.get(Calendar.HOUR_OF_DAY);
                        selectedMinute = currentTime.get(Calendar.MINUTE);
                    } else {
                        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
                        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
                        selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
                        selectedMinute = calendar.get(Calendar.MINUTE);
                    }
                }

                viewPager.setCurrentItem(1);

            }
        });

        if (restrictToFuture) {
            // The earliest selectable date is one second before the opening moment, so earlier
            // days cannot be picked.
            datePicker.setMinDate(time - 1000);
        }

        // The time picker and the static fields are seeded before the listener is attached, so a
        // rejected pick on today always has a valid earlier value to return to.
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        selectedMinute = calendar.get(Calendar.MINUTE);
        // On today's date with restrictToFuture set, a time before the opening moment is undone by
        // restoring the last accepted value. Example: the dialog opened at 14:20 on 14:30;
        // scrolling to 14:10 snaps back to 14:30. Any accepted pick is stored in the static
        // fields.
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            if (restrictToFuture) {
                // The comparison uses year, month and day of month, so any other day accepts every
                // time.
                if (datePicker.getYear() == currentTime.get(Calendar.YEAR) && datePicker.getMonth() == currentTime.get(Calendar.MONTH) && datePicker.getDayOfMonth() == currentTime.get(Calendar.DAY_OF_MONTH)) {
                    if (hourOfDay < currentTime.get(Calendar.HOUR_OF_DAY) || (hourOfDay == currentTime.get(Calendar.HOUR_OF_DAY) && minute < currentTime.get(Calendar.MINUTE))) {
                        timePicker.setCurrentHour(selectedHour);
                        timePicker.setCurrentMinute(selectedMinute);
                        return;
                    }
                }
            }
            selectedHour = hourOfDay;
            selectedMinute = minute;
        });


        // The pages are the ViewPager's own child views declared in the layout, not inflated here.
        // instantiateItem hands back the existing child, so the identity check in isViewFromObject
        // matches it.
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return viewPager.getChildCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab titles: position 0 is the date tab, 1 is the time tab, and any other
                // position has no title.
                switch (position) {
                    case 0:
                        return context.getString(AppResources.StringIds.date_tab_title);
                    case 1:
                        return context.getString(AppResources.StringIds.time_tab_title);
                }
                return null;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return viewPager.getChildAt(position);
            }
        });


        TabLayout tabLayout = (TabLayout) dialog.findViewById(AppResources.AppIds.tab_layout);
        // The tabs take their count and titles from the adapter above.
        tabLayout.setupWithViewPager(viewPager);


        final Dialog dialogRef = dialog;
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRef.dismiss();
            }
        });

        // Reset before wiring OK so a confirmation left over from an earlier dialog cannot hide
        // this dialog's cancel.
        DateTimeDialog.setConfirmed(false);
        ok.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from the current instant and overwrites year, month, day, hour and minute
                // with the picker values to form the returned epoch milliseconds.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.MONTH, datePicker.getMonth());
                c.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                c.set(Calendar.YEAR, datePicker.getYear());
                c.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                c.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                long timestamp = c.getTimeInMillis();
                // Must be set before dismiss, because dismiss runs the dismiss listener, which
                // would otherwise report a cancel as well.
                DateTimeDialog.setConfirmed(true);
                dialogRef.dismiss();
                if (listener != null) {
                    listener.onDateTimeSelected(timestamp);
                }
            }

        });

        // Runs on every dismissal: the cancel button, back or outside touch, and after OK. Only a
        // dismissal without a confirmation reports onCancelled.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!DateTimeDialog.isConfirmed() && listener != null) {
                    listener.onCancelled();
                }
            }
        });
        dialog.show();

    }

    /**
     * Callback for the dialog result; onDateTimeSelected receives epoch milliseconds in the
     * device's time zone, and onCancelled fires when the dialog closes without OK.
     */
    public interface DateTimeListener {
        void onDateTimeSelected(long dateTime);
        void onCancelled();
    }
}
