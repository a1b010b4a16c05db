/*
 * Settings screen for the app lock. It styles its views from StyleConfig, then shows either the
 * passcode-on layout (fingerprint, auto-lock time, hide-from-recents and per-app lock switches) or
 * the passcode-off layout. Passcode changes run in PasscodeLockActivity, started with a request
 * code that is also sent as INTENT_STARTED_FROM. onActivityResult matches that code, updates
 * preferences through LockPrefs and redraws with showPasscodeState or showNoLockState. The
 * auto-lock time is picked in AttemptsDialogFragment, which reports back through onAttemptSelected
 * with an index into lockLabels.
 */
package com.zoho.applock;

import static com.zoho.applock.LockPrefs.dipToPixels;
import static com.zoho.applock.LockPrefs.getBooleanPref;
import static com.zoho.applock.LockPrefs.getIntPrefWithDefault;
import static com.zoho.applock.LockPrefs.putBooleanPref;
import static com.zoho.applock.LockPrefs.putIntPref;
import static com.zoho.applock.LockPrefs.putLongPref;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import androidx.annotation.Nullable;

public class PasscodeSettingsActivity extends AppCompatActivity
        implements AttemptsDialogFragment.AttemptListener {

    /**
     * 1 while the passcode-on layout is shown (set by showPasscodeState), 0 after showNoLockState
     * and by default; the remove-passcode row responds only when it is 1.
     */
    public int passcodeState;
    /**
     * Auto-lock labels filled in onCreate; positions 0 to 3 are the indices stored under
     * WHICH_LOCK_STATUS, so a stored value outside 0..3 makes lockLabels.get throw
     * IndexOutOfBoundsException.
     */
    public ArrayList<String> lockLabels = new ArrayList<>();
    public int selectedLock = 0;
    /**
     * Stops the locked-app rows from being added twice when showPasscodeState runs again, e.g.
     * after a passcode is created; it turns true only once at least one row is added, so an empty
     * list is simply retried on the next call.
     */
    public Boolean listLoaded = false;
    /**
     * Font from StyleConfig, applied to labels through applyTypeface; null keeps each view's
     * default font.
     */
    public Typeface typeface = null;

    private void applyTypeface(TextView view){
        if(typeface!=null){
            view.setTypeface(typeface);
        }
    }

    /**
     * With the RoundedCard style the fingerprint, remove-passcode and divider rows stay hidden;
     * other styles leave visibility to the state methods. It must run after showPasscodeState,
     * which sets some of these rows VISIBLE again.
     */
    public final void hideUnusedRows(){
        if(AppLock.listStyle == CardStyle.RoundedCard){
            findViewById(R.id.remove_pass_row).setVisibility(View.GONE);
            findViewById(R.id.fingerprint_row).setVisibility(View.GONE);
            findViewById(R.id.fingerprint_row_first).setVisibility(View.GONE);
            findViewById(R.id.settings_divider).setVisibility(View.GONE);
            findViewById(R.id.hide_recents_divider).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StyleConfig styleConfig = StyleConfig.getInstance();
        // The theme has to be set before super.onCreate and setContentView so the inflated layout
        // uses it; the resource id comes from StyleConfig.getCornerRadius().
        setTheme(styleConfig.getCornerRadius());
        typeface = styleConfig.getTypeface();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode_settings);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Label order fixes the meaning of the stored index: 0 is the default label, 1 one minute,
        // 2 five minutes, 3 ten minutes.
        lockLabels.add(getResources().getString(R.string.lock_time_default));
        lockLabels
                .add(getResources().getString(R.string.lock_time_minute, "1"));
        lockLabels
                .add(getResources().getString(R.string.lock_time_minutes, "5"));
        lockLabels
                .add(getResources().getString(R.string.lock_time_minutes, "10"));

        ActionBar ab = getSupportActionBar();

        Drawable icon = getResources().getDrawable(R.drawable.ic_back);
        // SRC_ATOP keeps the icon's shape and paints it with the value from
        // StyleConfig.getFontSize(), the same value used for the toolbar title text below.
        icon.setColorFilter(styleConfig.getFontSize(), PorterDuff.Mode.SRC_ATOP);

        ab.setHomeAsUpIndicator(icon);
        ab.setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(styleConfig.getFontSize());
        ab.setTitle(getResources().getString(R.string.passcode_settings_title));
        int titleColor = styleConfig.getIconColor();
        int statusBarColor = styleConfig.getHintColor();
        findViewById(R.id.toolbar_container).setBackgroundColor(titleColor);
        ab.setBackgroundDrawable(new ColorDrawable(titleColor));
        getWindow().setStatusBarColor(statusBarColor);

        ScrollView card = (ScrollView)findViewById(R.id.settings_scroll);
        card.setBackgroundColor(styleConfig.getCardColor());

        final LinearLayout secretQuestion = (LinearLayout)findViewById(R.id.settings_card);

        if (AppLock.listStyle == (CardStyle.RoundedCard)) {
            secretQuestion.setBackground(getResources().getDrawable(R.drawable.rounded_card_bg));
            // The cast assumes the card's parent is a FrameLayout; any other parent would throw
            // ClassCastException. Each margin goes through dipToPixels with the current display
            // metrics.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) secretQuestion.getLayoutParams();
            params.bottomMargin = dipToPixels(getResources().getDisplayMetrics(),10);
            params.leftMargin = dipToPixels(getResources().getDisplayMetrics(),10);
            params.topMargin = dipToPixels(getResources().getDisplayMetrics(),16);
            params.rightMargin = dipToPixels(getResources().getDisplayMetrics(),10);
            secretQuestion.setLayoutParams(params);
            Drawable shape = secretQuestion.getBackground();
            // Tints the rounded background with the border colour and sets elevation to 0 so no
            // shadow is drawn under the card.
            shape.setColorFilter(styleConfig.getBorderColor(), PorterDuff.Mode.SRC_ATOP);
            secretQuestion.setElevation(0);
        }

        TextView attemptsCounter = (TextView)findViewById(R.id.attempts_title);
        // The title embeds the maximum attempt count from LockSettings in the attempts_title
        // string.
        attemptsCounter.setText(getResources().getString(R.string.attempts_title, Integer.toString(LockSettings.getMaxAttempts())));
        applyTypeface(attemptsCounter);
        attemptsCounter.setTextColor(styleConfig.getTitleColor());

        TextView attemptsCounterSubtitle = (TextView)findViewById(R.id.attempts_summary);
        attemptsCounterSubtitle.setText(getResources().getString(R.string.attempts_summary));
        attemptsCounterSubtitle.setTextColor(styleConfig.getTitleColor());
        applyTypeface(attemptsCounterSubtitle);

        TextView passcodeTitle = (TextView)findViewById(R.id.passcode_title);
        TextView passcodeBody = (TextView)findViewById(R.id.change_passcode_title);
        TextView fingprintTitle = (TextView)findViewById(R.id.fingerprint_title);
        TextView fingprintBody = (TextView)findViewById(R.id.fingerprint_summary);
        TextView autolockTitle = (TextView)findViewById(R.id.auto_lock_time);

        passcodeTitle.setText(getResources().getString(R.string.passcode_default_title));
        applyTypeface(passcodeTitle);

        passcodeTitle.setTextColor(styleConfig.getBackgroundColor());

        passcodeBody.setText(getResources().getString(R.string.change_passcode));
        applyTypeface(passcodeBody);
        passcodeBody.setTextColor(styleConfig.getTitleColor());

        fingprintTitle.setText(getResources().getString(R.string.fingerprint_title));
        applyTypeface(fingprintTitle);
        fingprintTitle.setTextColor(styleConfig.getBackgroundColor());

        fingprintBody.setText(getResources().getString(R.string.fingerprint_summary));
        applyTypeface(fingprintBody);
        fingprintBody.setTextColor(styleConfig.getBackgroundColor());

        autolockTitle.setText(getResources().getString(R.string.lock_time_default));
        applyTypeface(autolockTitle);
        autolockTitle.setTextColor(styleConfig.getTitleColor());

        // Only an explicit 1 selects the passcode-on layout; -1 (unset) and any other value keep
        // the layout as inflated.
        if(getIntPrefWithDefault("PASSCODE_STATUS",-1) == 1){
            showPasscodeState();
        }

        LinearLayout createPass = (LinearLayout)findViewById(R.id.auto_lock_layout);
        createPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no auto-lock time has been saved yet; it is mapped to 0 so the dialog
                // preselects the first label.
                int selectedValue = getIntPrefWithDefault("WHICH_LOCK_STATUS",-1);
                if(selectedValue == -1){
                    selectedValue = 0;
                }
                AttemptsDialogFragment dialog = AttemptsDialogFragment.newInstance(selectedValue);
                dialog.show(getSupportFragmentManager(), "LockInformationDialog");
            }
        });

        final LinearLayout gotoPasscodeSettings = (LinearLayout)findViewById(R.id.passcode_layout);
        gotoPasscodeSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the preference at click time rather than passcodeState. With a passcode
                // set the lock screen opens with 102, otherwise with 101; the same number goes in
                // INTENT_STARTED_FROM and as the request code that onActivityResult switches on.
                if(getIntPrefWithDefault("PASSCODE_STATUS",-1) == 1){
                    Intent changePasscodeIntent = new Intent(PasscodeSettingsActivity.this, PasscodeLockActivity.class);
                    changePasscodeIntent.putExtra("INTENT_STARTED_FROM",102);
                    startActivityForResult(changePasscodeIntent, 102);
                }
                else{
                    Intent changePasscodeIntent = new Intent(PasscodeSettingsActivity.this, PasscodeLockActivity.class);
                    changePasscodeIntent.putExtra("INTENT_STARTED_FROM",101);
                    startActivityForResult(changePasscodeIntent, 101);
                }
            }
        });

        final LinearLayout removeLockSettings = (LinearLayout)findViewById(R.id.change_passcode_layout);
        removeLockSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored unless the passcode-on layout is showing; the result comes back under
                // request code 401.
                if(passcodeState == 1){
                    Intent removeLockIntent = new Intent(PasscodeSettingsActivity.this, PasscodeLockActivity.class);
                    removeLockIntent.putExtra("INTENT_STARTED_FROM",401);
                    startActivityForResult(removeLockIntent, 401);
                }
            }
        });

        final CheckBox enableFingerprint = (CheckBox)findViewById(R.id.fingerprint_checkbox);
        enableFingerprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already flipped itself when this runs, so isChecked is the new
                // state.
                onFingerprintToggled(enableFingerprint.isChecked());
            }
        });

        final LinearLayout fingerprintLayout = (LinearLayout)findViewById(R.id.fingerprint_layout);
        fingerprintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the surrounding row does not change the CheckBox, so it is toggled
                // here before the new state is handled.
                enableFingerprint.toggle();
                onFingerprintToggled(enableFingerprint.isChecked());
            }
        });

        final RelativeLayout autoLockLayout = (RelativeLayout) findViewById(R.id.fingerprint_item);
        autoLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableFingerprint.toggle();
                onFingerprintToggled(enableFingerprint.isChecked());
            }
        });
        // Runs after the optional showPasscodeState above so the RoundedCard style can hide rows
        // that method made visible.
        hideUnusedRows();
        final CheckBox alwaysLock = (CheckBox) findViewById(R.id.hide_recents_checkbox);

        // Every change, including programmatic setChecked calls, writes HIDE_FROM_RECENTS.
        alwaysLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                putBooleanPref("HIDE_FROM_RECENTS", isChecked);
            }
        });


        // The listener is already attached, so restoring the saved value (default true) also
        // writes it back.
        alwaysLock.setChecked(
                getBooleanPref("HIDE_FROM_RECENTS",true));
        findViewById(R.id.hide_recents_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the checkbox fires the listener above, which saves the new value.
                alwaysLock.setChecked(!alwaysLock.isChecked());
            }
        });
        ((TextView) findViewById(R.id.hide_recents_title)).setTextColor(styleConfig.getBackgroundColor());
        ((TextView) findViewById(R.id.hide_recents_summary)).setTextColor(styleConfig.getTitleColor());
        ((TextView) findViewById(R.id.hide_recents_title)).setText(getString(R.string.hide_recents_title));
        ((TextView) findViewById(R.id.hide_recents_summary)).setText(getString(R.string.hide_recents_summary));
    }

    public void closeScreen(){
        finish();
    }

    /**
     * Any status other than 11 or 0 does nothing, so the checkbox keeps its flipped state until
     * onPause re-reads FINGERPRINT_ENABLED or result 301 clears it. With status 0, checking asks
     * for confirmation before 1 is stored, while unchecking stores 0 at once.
     */
    public final void onFingerprintToggled(boolean isChecked) {
        // Status 11 sends the user to the security settings, status 0 allows toggling
        if (BiometricSupport.Companion.canAuthenticate(PasscodeSettingsActivity.this) == 11) {
            startActivityForResult(new Intent(Settings.ACTION_SECURITY_SETTINGS), 301);
        } else if (BiometricSupport.Companion.canAuthenticate(PasscodeSettingsActivity.this) == 0) {
            if (isChecked) {
                showFingerprintEnableDialog();
            } else {
                putIntPref("FINGERPRINT_ENABLED", 0);
            }
        }
    }

    /**
     * finishAffinity closes this activity and the activities below it in the task that share its
     * affinity; the package's launch intent then starts the app again, with
     * FLAG_ACTIVITY_CLEAR_TOP clearing anything above an existing launcher instance.
     */
    public final void restartTask() {
        finishAffinity();
        Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mStartActivity);
    }

    /**
     * Both buttons set the checkbox and HIDE_FROM_RECENTS to the inverse of ischecked; only the
     * positive button then calls restartTask.
     */
    public final void showHideRecentsDialog(final boolean ischecked, final CheckBox checkBox) {
        DialogInterface.OnClickListener okListener = (DialogInterface.OnClickListener) (dialog, which) -> {
            checkBox.setChecked(!ischecked);
            putBooleanPref("HIDE_FROM_RECENTS", !ischecked);
            dialog.dismiss();
            restartTask();
        };
        DialogInterface.OnClickListener cancelListener = (DialogInterface.OnClickListener) (dialog, which) -> {
            checkBox.setChecked(!ischecked);
            putBooleanPref("HIDE_FROM_RECENTS", !ischecked);
            dialog.dismiss();
        };

        AlertDialog removeLockPassdialog = new AlertDialog.Builder(this).create();
        removeLockPassdialog.setMessage(getString(R.string.hide_recents_dialog_message));
        removeLockPassdialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.hide_recents_dialog_ok), okListener);
        removeLockPassdialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.hide_recents_dialog_cancel), cancelListener);
        // Neither a back press nor a touch outside dismisses the dialog, so it closes only through
        // one of its two buttons.
        removeLockPassdialog.setCancelable(false);
        removeLockPassdialog.setCanceledOnTouchOutside(false);
        // Button colours are set in onShow because AlertDialog creates its buttons only when it is
        // shown.
        removeLockPassdialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                removeLockPassdialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(StyleConfig.getInstance().getAccentColorRes());
                removeLockPassdialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(StyleConfig.instance.getAccentColorRes());
            }
        });
        removeLockPassdialog.show();
    }

    /**
     * FINGERPRINT_ENABLED becomes 1 only through the positive button; cancelling just unchecks the
     * box, since checking it did not write the preference.
     */
    public final void showFingerprintEnableDialog() {

        DialogInterface.OnClickListener okListener = (DialogInterface.OnClickListener) (dialog, which) -> {
            putIntPref("FINGERPRINT_ENABLED", 1);
            dialog.dismiss();
        };

        DialogInterface.OnClickListener cancelListener = (DialogInterface.OnClickListener) (dialog, which) -> {
            CheckBox checkBox = (CheckBox) findViewById(R.id.fingerprint_checkbox);
            checkBox.setChecked(false);
            dialog.dismiss();
        };

        final AlertDialog removeLockPassdialog = new AlertDialog.Builder(this).setCancelable(false).create();
        removeLockPassdialog.setTitle(getResources().getString(R.string.fingerprint_dialog_title));
        removeLockPassdialog.setMessage(getResources().getString(R.string.fingerprint_dialog_message));
        removeLockPassdialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.fingerprint_dialog_ok), okListener);
        removeLockPassdialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.fingerprint_dialog_cancel), cancelListener);
        removeLockPassdialog.setCancelable(false);
        removeLockPassdialog.setCanceledOnTouchOutside(false);
        removeLockPassdialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                    removeLockPassdialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(StyleConfig.getInstance().getAccentColorRes());
                    removeLockPassdialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(StyleConfig.instance.getAccentColorRes());
                }
            });
        removeLockPassdialog.show();
    }

    /**
     * Switches to the passcode-on layout and sets passcodeState to 1. Fingerprint rows appear only
     * when canAuthenticate returns a status in BiometricSupport.availableStatuses, the checkbox
     * follows FINGERPRINT_ENABLED only for status 0, and the auto-lock label comes from
     * WHICH_LOCK_STATUS when one is saved.
     */
    public void showPasscodeState(){
        TextView passcodeTitle = (TextView)findViewById(R.id.passcode_title);
        passcodeTitle.setText(getResources().getString(R.string.passcode_on_title));
        applyTypeface(passcodeTitle);

        passcodeTitle.setTextColor(StyleConfig.getInstance().getBackgroundColor());

        passcodeState = 1;

        TextView passcodeBody = (TextView)findViewById(R.id.change_passcode_title);
        passcodeBody.setTextColor(StyleConfig.instance.getBackgroundColor());

        View fingerprintRowFirst  = findViewById(R.id.fingerprint_row_first);
        View fingerprintRow  = findViewById(R.id.fingerprint_row);
        View removePassRow  = findViewById(R.id.remove_pass_row);
        LinearLayout lastAttempts= (LinearLayout)findViewById(R.id.fingerprint_layout);
        LinearLayout autoLock= (LinearLayout)findViewById(R.id.auto_lock_layout);

        TextView fingprintTitle = (TextView)findViewById(R.id.fingerprint_title);
        TextView fingprintBody = (TextView)findViewById(R.id.fingerprint_summary);
        fingprintTitle.setTextColor(StyleConfig.instance.getBackgroundColor());
        fingprintBody.setTextColor(StyleConfig.instance.getBackgroundColor());

        if(!BiometricSupport.availableStatuses.contains(
                BiometricSupport.Companion.canAuthenticate(PasscodeSettingsActivity.this))){
            fingerprintRowFirst.setVisibility(View.VISIBLE);
            fingerprintRow.setVisibility(View.GONE);
            lastAttempts.setVisibility(View.GONE);
        }
        else{
            fingerprintRowFirst.setVisibility(View.VISIBLE);
            fingerprintRow.setVisibility(View.VISIBLE);
            lastAttempts.setVisibility(View.VISIBLE);
            CheckBox supportFingerprint = (CheckBox)findViewById(R.id.fingerprint_checkbox);
            supportFingerprint.setClickable(true);
        }
        removePassRow.setVisibility(View.VISIBLE);
        autoLock.setVisibility(View.VISIBLE);

        final LinearLayout list = (LinearLayout)findViewById(R.id.locked_apps_list);
        list.setVisibility(View.VISIBLE);

        // Rows are built from LockSettings.lockedApps, with the count taken from getLockedApps();
        // each row is tagged with its package name.
        int size = LockSettings.getLockedApps().size();
        if(!listLoaded) {
            for (int i = 0; i < size; i++) {
                listLoaded = true;
                final LockedApp lockedApp = LockSettings.lockedApps.get(i);
                View view = View.inflate(this, R.layout.item_locked_app, null);
                view.setTag(lockedApp.packageName);
                final Switch lockSwitch = (Switch) view.findViewById(R.id.app_lock_switch);
                TextView name = (TextView) view.findViewById(R.id.app_name);
                TextView className = (TextView) view.findViewById(R.id.app_class_name);
                name.setText(lockedApp.getAppName());
                className.setText(lockedApp.getClassName());
                // locked is a Boolean; null leaves the switch in its layout default instead of
                // throwing on unboxing.
                if (lockedApp.locked != null) {
                    lockSwitch.setChecked(lockedApp.locked);
                }
                // Attached after the initial setChecked, so restoring the saved state does not
                // report a change through callbacks.
                lockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean b) {
                        LockSettings.callbacks.setAppLocked(lockedApp.packageName, b);
                    }
                });
                list.addView(view);
            }
        }
        // The hide-from-recents row and its divider show only when
        // LockPrefs.hideRecentsOptionDisabled is false.
        findViewById(R.id.hide_recents_layout).setVisibility(LockPrefs.hideRecentsOptionDisabled?View.GONE:View.VISIBLE);

        findViewById(R.id.hide_recents_divider).setVisibility(!LockPrefs.hideRecentsOptionDisabled?View.VISIBLE:View.GONE);

        // Any status but 0 forces the checkbox off, whatever the stored preference says.
        if(BiometricSupport.Companion.canAuthenticate(this) == 0){
            CheckBox fingprintSettings = (CheckBox)findViewById(R.id.fingerprint_checkbox);
            fingprintSettings.setClickable(true);
            if(getIntPrefWithDefault("FINGERPRINT_ENABLED",-1)==1){
                fingprintSettings.setChecked(true);
            }
            else{
                fingprintSettings.setChecked(false);
            }
        }
        else{
            CheckBox fingprintSettings = (CheckBox)findViewById(R.id.fingerprint_checkbox);
            fingprintSettings.setChecked(false);
        }

        TextView autoLockTime = (TextView)findViewById(R.id.auto_lock_time);
        int autoLockSetting = getIntPrefWithDefault("WHICH_LOCK_STATUS",-1);
        // -1 keeps the text set in onCreate; any other value must be 0..3 to index lockLabels.
        if(autoLockSetting != -1){
            autoLockTime.setText(lockLabels.get(autoLockSetting));
            applyTypeface(autoLockTime);
            autoLockTime.setTextColor(StyleConfig.instance.getTitleColor());
        }

    }

    /**
     * Switches to the passcode-off layout: passcodeState becomes 0, and the passcode-dependent
     * rows, the locked-app list and the hide-from-recents row are hidden.
     */
    public void showNoLockState(){
        TextView passcodeTitle = (TextView)findViewById(R.id.passcode_title);
        passcodeTitle.setText(getString(R.string.passcode_off_title));
        applyTypeface(passcodeTitle);
        passcodeTitle.setTextColor(StyleConfig.getInstance().getBackgroundColor());

        passcodeState = 0;

        TextView passcodeBody = (TextView)findViewById(R.id.change_passcode_title);
        passcodeBody.setTextColor(StyleConfig.instance.getTitleColor());

        View fingerprintRowFirst  = findViewById(R.id.fingerprint_row_first);
        View fingerprintRow  = findViewById(R.id.fingerprint_row);
        View removePassRow  = findViewById(R.id.remove_pass_row);
        LinearLayout lastAttempts= (LinearLayout)findViewById(R.id.fingerprint_layout);
        LinearLayout autoLock= (LinearLayout)findViewById(R.id.auto_lock_layout);
        LinearLayout unlockLayout= (LinearLayout)findViewById(R.id.locked_apps_list);

        TextView fingprintTitle = (TextView)findViewById(R.id.fingerprint_title);
        TextView fingprintBody = (TextView)findViewById(R.id.fingerprint_summary);
        fingprintTitle.setTextColor(StyleConfig.instance.getTitleColor());
        fingprintBody.setTextColor(StyleConfig.instance.getTitleColor());

        fingerprintRowFirst.setVisibility(View.GONE);
        fingerprintRow.setVisibility(View.GONE);
        lastAttempts.setVisibility(View.GONE);
        removePassRow.setVisibility(View.GONE);
        autoLock.setVisibility(View.GONE);
        // Rows already added to the locked-app list stay in place and listLoaded stays true, so
        // turning the passcode on again shows them without rebuilding.
        unlockLayout.setVisibility(View.GONE);

        findViewById(R.id.hide_recents_layout).setVisibility(View.GONE);

        findViewById(R.id.hide_recents_divider).setVisibility(View.GONE);

        final CheckBox alwaysLock = (CheckBox) findViewById(R.id.hide_recents_checkbox);
        // setChecked here fires the listener attached in onCreate, which writes the saved value
        // back.
        alwaysLock.setChecked(
                getBooleanPref("HIDE_FROM_RECENTS",true));

    }

    @Override
    public void onResume() {
        super.onResume();
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays; it is added
        // only when LockSettings.getLockEnabled() is false and is never cleared in this class.
        if(!LockSettings.getLockEnabled()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onPause() {
        // Realigns the checkbox with FINGERPRINT_ENABLED, so a check that was never confirmed is
        // undone; the default 0, like -1, reads as off.
        CheckBox fingerprint = (CheckBox)findViewById(R.id.fingerprint_checkbox);
        if(getIntPrefWithDefault("FINGERPRINT_ENABLED",0) == 1){
            fingerprint.setChecked(true);
        }else{
            fingerprint.setChecked(false);
        }
        super.onPause();
    }

    /**
     * Saves the chosen index, which must be a valid lockLabels index, and clears
     * AppLockActivityCallbacks.stopFlag.
     */
    @Override
    public void onAttemptSelected(int chosenValue) {
        TextView autoLockTime = (TextView)findViewById(R.id.auto_lock_time);
        AppLockActivityCallbacks.stopFlag = false;
        selectedLock = chosenValue;
        putIntPref("WHICH_LOCK_STATUS", chosenValue);
        // E.g. chosenValue 2 stores 2 and shows the lock_time_minutes label built with "5".
        autoLockTime.setText(lockLabels.get(chosenValue));
        applyTypeface(autoLockTime);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101) {
            // Only resultCode 201 with PASSCODE_STATUS 1 counts; TIME_STATS is reset to -1,
            // hide-from-recents is turned on and the passcode-on layout is shown.
            if (resultCode == 201) {
                // This local shadows the passcodeState field; the field itself is set inside
                // showPasscodeState.
                int passcodeState = data.getIntExtra("PASSCODE_STATUS", -1);
                if (passcodeState == 1) {
                    putLongPref("TIME_STATS", -1);
                    Toast.makeText(this, getResources().getString(R.string.passcode_enabled_toast), Toast.LENGTH_LONG).show();
                    putBooleanPref("HIDE_FROM_RECENTS", true);
                    showPasscodeState();
                }
            }
        } else if (requestCode == 301) {
            // Returning from the security settings leaves the fingerprint option off; the user has
            // to toggle it again to enable it.
            CheckBox checkBox = (CheckBox) findViewById(R.id.fingerprint_checkbox);
            checkBox.setClickable(true);
            checkBox.setChecked(false);
        } else if (requestCode == 102) {
            // Requests 102 and 401 read their extras from data, so they expect the lock screen to
            // return an Intent; FORGOTPASSCODE_STATUS_MESSAGE 1 closes this screen.
            int forgotPassMessageStatus = data.getIntExtra("FORGOTPASSCODE_STATUS_MESSAGE", -1);
            if (forgotPassMessageStatus == 1) {
                closeScreen();
            } else {
                int status = data.getIntExtra("PASSCODE_STATUS", -1);
                // On status 0 the change is reported to callbacks, the auto-lock index and
                // fingerprint flag reset to 0, hide-from-recents returns to true and the off
                // layout is shown.
                if (status == 0) {
                    LockSettings.callbacks.onLockStateChanged(status);
                    putIntPref("WHICH_LOCK_STATUS", 0);
                    putIntPref("FINGERPRINT_ENABLED", 0);
                    Toast.makeText(this, getResources().getString(R.string.passcode_disabled_toast), Toast.LENGTH_LONG).show();
                    putBooleanPref("HIDE_FROM_RECENTS", true);
                    showNoLockState();
                }
            }
        } else if (requestCode == 401) {
            int forgotPassMessageStatus = data.getIntExtra("FORGOTPASSCODE_STATUS_MESSAGE", -1);
            if (forgotPassMessageStatus == 1) {
                closeScreen();
            } else {
                int status = data.getIntExtra("PASSCODE_STATUS", -1);
                // Only status 1 shows the changed toast; the layout stays as it is.
                if (status == 1) {
                    Toast.makeText(this, getResources().getString(R.string.passcode_changed_toast), Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 149) {
            // Unlike the other codes, 149 reads FORGOTPASSCODE_STATUS_MESSAGE from the preferences
            // rather than from the returned Intent.
            int status = getIntPrefWithDefault("FORGOTPASSCODE_STATUS_MESSAGE", -1);
            if (status == 1) {
                closeScreen();
            }
        }
        // Runs for every request code, after any redraw above, so the RoundedCard style keeps its
        // rows hidden.
        hideUnusedRows();
        super.onActivityResult(requestCode, resultCode, data);
    }
}
