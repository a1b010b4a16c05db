/*
 * Applies a pin-expiry time picked in a date-time dialog to the pin options and to values shared
 * with whoever created the listener. On a pick, it unchecks the five preset radio buttons and
 * checks the custom one. It writes the choice into the one-element arrays pinType, expireTime and
 * isCustom. It then rebuilds the custom label with the picked time shown in the theme's primary
 * colour, and finally asks the activity to refresh the save button. Cancelling the dialog changes
 * nothing.
 */
package com.zoho.chat.chatview.ui;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.RadioButton;

import com.zoho.chat.AppResources;
import com.zoho.chat.ui.FontTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.chat.ThemeColors;
import app.chat.sync.DateTimeDialog;

public class CustomPinTimeListener implements DateTimeDialog.DateTimeListener{
    public final ChatViewActivity chatView;
    public final RadioButton oneHourRadio; 
    public final RadioButton eightHourRadio; 
    public final RadioButton oneDayRadio;
    public final RadioButton oneWeekRadio;
    public final RadioButton foreverRadio;
    public final RadioButton customRadio;
    /**
     * pinType, expireTime and isCustom are one-element arrays owned by the creator; only index 0
     * is written, which is how the callback hands its result back out.
     */
    public final String[] pinType;
    public final FontTextView customText;
    public final long[] expireTime;
    public final boolean[] isCustom;
    public final FontTextView saveButton;
    
    public CustomPinTimeListener(ChatViewActivity chatView,RadioButton oneHourRadio,RadioButton eightHourRadio,RadioButton oneDayRadio,RadioButton oneWeekRadio,RadioButton foreverRadio,RadioButton customRadio, String[] pinType, FontTextView customText, long[] expireTime, boolean[] isCustom,FontTextView saveButton){
        this.chatView = chatView;
        this.oneHourRadio = oneHourRadio;
        this.eightHourRadio = eightHourRadio;
        this.oneDayRadio = oneDayRadio;
        this.oneWeekRadio = oneWeekRadio;
        this.foreverRadio = foreverRadio;
        this.customRadio = customRadio;
        this.pinType = pinType;
        this.customText = customText;
        this.expireTime = expireTime;
        this.isCustom = isCustom;
        this.saveButton = saveButton;
    }

    @Override
    public void onDateTimeSelected(long time) {
        // All six radios are set explicitly so that only the custom option ends up checked,
        // whatever was checked before.
        oneHourRadio.setChecked(false);
        eightHourRadio.setChecked(false);
        oneDayRadio.setChecked(false);
        oneWeekRadio.setChecked(false);
        foreverRadio.setChecked(false);
        customRadio.setChecked(true);
        // Fixed marker string, not a localized label.
        pinType[0] = "Custom time";

        SpannableStringBuilder str = new SpannableStringBuilder(chatView.getString(AppResources.string.pin_custom_time));
        String on = " (" + chatView.getString(AppResources.string.pin_custom_time_on) + " ";
        SimpleDateFormat sdf;
        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        long dateTime = time;
        date.setTimeInMillis(dateTime);
        // The pattern depends on how far the picked time is from now. The same calendar day shows
        // only the time, as "hh:mm aa". The same year shows day and month. Other years add ",
        // yyyy".
        if (now.get(Calendar.YEAR) == date.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)) {
            sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        } else if (now.get(Calendar.YEAR) == date.get(Calendar.YEAR)) {
            // Days below 10 use the single "d" pattern, so the day prints with no leading zero.
            if (date.get(Calendar.DAY_OF_MONTH) < 10) {
                sdf = new SimpleDateFormat("d MMM", Locale.getDefault());
            } else {
                sdf = new SimpleDateFormat("dd MMM", Locale.getDefault());
            }
        } else {
            if (date.get(Calendar.DAY_OF_MONTH) < 10) {
                // yyyy is the calendar year, the same year that is compared above.
                sdf = new SimpleDateFormat("d MMM, yyyy", Locale.getDefault());
            } else {
                sdf = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
            }
        }
        // The formatted text is upper-cased, so month names and the AM/PM marker appear in
        // capitals, wrapped as " (<on text> <formatted time>)".
        String timeStr = new StringBuilder(on).append(sdf.format(date.getTimeInMillis()).toUpperCase()).append(")").toString();
        str.append(timeStr);
        // The span covers only the appended part. For example, a label of length 11 followed by a
        // 15-character timeStr gives s = 11 and e = 26, so only the bracketed time is coloured.
        int s = str.toString().indexOf(timeStr);
        int e = s + timeStr.length();
        str.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(ChatViewActivity.getCurrentUser(chatView)))), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        customText.setText(str);
        // The stored expiry is the picked time in milliseconds, unchanged, since date was set
        // directly from time.
        expireTime[0] = date.getTimeInMillis();
        isCustom[0] = true;
        // This runs last, after the radios and shared values have been updated.
        chatView.updatePinSaveButton(saveButton, oneHourRadio, eightHourRadio, oneDayRadio, oneWeekRadio, foreverRadio, customRadio);
    }

    @Override
    public void onCancelled() {
        // Do nothing
    }
}
