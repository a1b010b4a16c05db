/*
 * Handles the result of the date-time picker used for a custom pin duration. When a time is
 * chosen, it checks the custom radio button and unchecks the presets. It writes the choice into
 * slot 0 of the caller's shared arrays pinTypes, expireTimes and isCustom. It shows the
 * custom-time text followed by an "(until …)" suffix tinted with the user's primary colour, then
 * calls ChatFragment.updatePinOptions to refresh the save button and options. Cancelling changes
 * nothing.
 */
package app.chat.ui;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.RadioButton;

import com.zoho.chat.AppResources;

import com.zoho.chat.ui.FontTextView;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.chat.sync.DateTimeDialog;

import app.chat.ThemeColors;

public class CustomPinTimeListener implements DateTimeDialog.DateTimeListener {
    public final ChatFragment chatFragment;
    public final RadioButton pin1HourButton;
    public final RadioButton pin8HourButton;
    public final RadioButton pin1DayButton;
    public final RadioButton pin1WeekButton;
    public final RadioButton pinForeverButton;
    public final RadioButton pinCustomButton;
    /**
     * pinTypes, expireTimes and isCustom are single-element arrays held by the code that built
     * this listener; only index 0 is written, so the chosen type, expiry and custom flag reach
     * that code after the dialog returns.
     */
    public final String[] pinTypes;
    public final FontTextView customPinText;
    public final long[] expireTimes;
    public final boolean[] isCustom;
    public final FontTextView saveButton;
    public CustomPinTimeListener(ChatFragment chatFragment,RadioButton pin1HourButton,RadioButton pin8HourButton, RadioButton pin1DayButton, RadioButton pin1WeekButton, RadioButton pinForeverButton, RadioButton pinCustomButton, String[] pinTypes,FontTextView customPinText,long[] expireTimes,boolean[] isCustom,FontTextView saveButton) {
        this.chatFragment=chatFragment;
        this.pin1HourButton=pin1HourButton;
        this.pin8HourButton=pin8HourButton;
        this.pin1DayButton=pin1DayButton;
        this.pin1WeekButton=pin1WeekButton;
        this.pinForeverButton=pinForeverButton;
        this.pinCustomButton=pinCustomButton;
        this.pinTypes=pinTypes;
        this.customPinText=customPinText;
        this.expireTimes=expireTimes;
        this.isCustom=isCustom;
        this.saveButton=saveButton;
    }

    @Override
    public void onDateTimeSelected(long dateMillis) {
        // Each preset is cleared before the custom button is checked, so exactly one option shows
        // as checked.
        pin1HourButton.setChecked(false);
        pin8HourButton.setChecked(false);
        pin1DayButton.setChecked(false);
        pin1WeekButton.setChecked(false);
        pinForeverButton.setChecked(false);
        pinCustomButton.setChecked(true);
        pinTypes[0] = "Custom time";

        SpannableStringBuilder customTimeText = new SpannableStringBuilder(chatFragment.getString(AppResources.StringIds.customTimeLabel));
        String label = " (" + chatFragment.getString(AppResources.StringIds.untilLabel) + " ";

        Calendar currentCal = Calendar.getInstance();
        Calendar selectedCal = Calendar.getInstance();
        selectedCal.setTimeInMillis(dateMillis);
        // Calendar fields 1, 6 and 5 are YEAR, DAY_OF_YEAR and DAY_OF_MONTH. The same day shows
        // only the time, e.g. 03:15 PM. The same year shows day and month, using d below the 10th,
        // so the 7th reads 7 MAR after upper-casing in an English locale. Any other year appends
        // the year after a comma.
        Format formatter = currentCal.get(1) == selectedCal.get(1) && currentCal.get(6) == selectedCal.get(6) ? new SimpleDateFormat("hh:mm aa", Locale.getDefault()) : (currentCal.get(1) == selectedCal.get(1) ? (selectedCal.get(5) < 10 ? new SimpleDateFormat("d MMM", Locale.getDefault()) : new SimpleDateFormat("dd MMM", Locale.getDefault())) : (selectedCal.get(5) < 10 ? new SimpleDateFormat("d MMM, yyyy", Locale.getDefault()) : new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())));
        label = label + formatter.format(Long.valueOf(selectedCal.getTimeInMillis())).toUpperCase() + ")";
        customTimeText.append(label);

        // Finds where the appended suffix begins so that only the "(until …)" part, from start to
        // start plus the suffix length, gets the primary-colour span.
        int start = customTimeText.toString().indexOf(label);
        int end = start + label.length();
        customTimeText.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(chatFragment.cliqUser))), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        customPinText.setText(customTimeText);
        // The exact chosen instant becomes the expiry that the caller reads back from slot 0.
        expireTimes[0] = selectedCal.getTimeInMillis();
        isCustom[0] = true;
        ChatFragment.updatePinOptions(chatFragment,saveButton, pin1HourButton, pin8HourButton, pin1DayButton, pin1WeekButton, pinForeverButton, pinCustomButton);
    }

    @Override
    public void onCancelled() {
    }
}
