/*
 * A four-digit passcode screen that either sets a new passcode, entered twice and screened for
 * weak patterns, or checks one against the stored encrypted PIN, with an optional biometric path.
 * Each keypad tap goes through keypadListener, which grows enteredPasscode and the dot row; at the
 * fourth digit it hands off to handleEntrySubmit in modes 101 and 155, or to verifyEnteredPasscode
 * in modes 102, 401 and 149. The steps share state through public fields (passcodeLength,
 * enteredPasscode, confirmStage, resetMode, inputLocked) and through LockPrefs keys such as
 * ATTEMPTS, PIN and ATTEMPTS_LIMIT_REACHED. In mode 149 with fingerprint enabled, onResume builds
 * keystore keys and onWindowFocusChanged opens a BiometricPrompt behind an opaque overlay.
 * Outcomes go back to the caller as result codes with PASSCODE_STATUS or
 * FORGOTPASSCODE_STATUS_MESSAGE extras.
 */
package com.zoho.applock;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentManager;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;

/**
 * Implements ConfirmDialogFragment.OptionListener so that the forgot-passcode dialog opened from
 * the keypad reports the user's choice back through onOptionSelected.
 */
public class PasscodeLockActivity extends AppCompatActivity implements ConfirmDialogFragment.OptionListener {


    /**
     * The position of each id in this array becomes that view's tag in setupKeypadButton.
     * Positions 0 to 8 are digits 1 to 9, position 9 is digit 0, 10 is the forgot-passcode row and
     * 11 is backspace, and keypadListener relies on exactly this order.
     */
    public Integer[] keypadButtonIds = new Integer[]{ResourceIds.Id.keyOne, ResourceIds.Id.keyTwo, ResourceIds.Id.keyThree, ResourceIds.Id.keyFour, ResourceIds.Id.keyFive, ResourceIds.Id.keySix, ResourceIds.Id.keySeven, ResourceIds.Id.keyEight, ResourceIds.Id.keyNine, ResourceIds.Id.keyZero, ResourceIds.Id.forgotPasscodeLayout, ResourceIds.Id.backspaceKey};
    /**
     * Digit labels in keypad order. onCreate colours them with the style's background colour.
     */
    public Integer[] primaryTextIds = new Integer[]{ResourceIds.Id.numberOne, ResourceIds.Id.numberTwo, ResourceIds.Id.numberThree, ResourceIds.Id.numberFour, ResourceIds.Id.numberFive, ResourceIds.Id.numberSix, ResourceIds.Id.numberSeven, ResourceIds.Id.numberEight, ResourceIds.Id.numberNine, ResourceIds.Id.numberZero};
    /**
     * Letter labels for keys one to nine only; the zero key has no entry, so this array is one
     * shorter than primaryTextIds.
     */
    public Integer[] secondaryTextIds = new Integer[]{ResourceIds.Id.lettersOne, ResourceIds.Id.lettersTwo, ResourceIds.Id.lettersThree, ResourceIds.Id.lettersFour, ResourceIds.Id.lettersFive, ResourceIds.Id.lettersSix, ResourceIds.Id.lettersSeven, ResourceIds.Id.lettersEight, ResourceIds.Id.lettersNine};


    /**
     * passcodeLength counts typed digits from 0 to 4 and chooses which dot updateDigitIndicator
     * changes. confirmStage is 0 during the first entry and 1 during the confirming entry.
     * resetMode becomes 1 after the old passcode is verified in mode 401. startMode comes from the
     * INTENT_STARTED_FROM extra and is -1 when the extra is absent.
     */
    public int passcodeLength = 0, confirmStage = 0, retryPending = 0, resetMode = 0, unusedCounter = 0, startMode;
    /**
     * keyAlias names the keystore key made for biometrics. enteredPasscode holds the typed digits
     * as text, and firstPasscode keeps the first entry while the user types the confirmation.
     */
    public String keyAlias = "defaultKey", enteredPasscode = "", firstPasscode = "";
    /**
     * Set to 1 when onPause closes the screen, so that onBackPressed asks for the lock to be shown
     * again on resume instead of clearing stopFlag.
     */
    public int pauseExit = 0;
    /**
     * While true, keypadListener ignores every tap. It is set for the length of each error or
     * transition message and cleared by the delayed runnables.
     */
    public boolean inputLocked = false;
    public StyleConfig theme;
    public Typeface typeface = null;
    public TextView messageView;
    public View overlayView;
    /**
     * Set by onResume once the keys exist. While it is true, gaining window focus opens the
     * biometric prompt instead of fading the overlay. Every prompt callback that ends the
     * biometric attempt clears it.
     */
    public boolean awaitingBiometric = false;
    public BiometricPrompt biometricPrompt;
    public KeyStore keyStore;
    public KeyGenerator keyGenerator;
    public Cipher encryptCipher, decryptCipher;
    /**
     * Set by createKey when key generation throws; onResume reads it right after initKeystore to
     * turn fingerprint unlock off.
     */
    public boolean keyGenFailed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A persisted lockout closes the screen at once. super.onCreate must still run first,
        // because the platform requires it from every onCreate before the activity can finish.
        if (LockPrefs.getBooleanPref("ATTEMPTS_LIMIT_REACHED", false)) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        // The style is read, and setTheme called, before super.onCreate and setContentView so that
        // the chosen theme applies to the inflated views.
        theme = StyleConfig.getInstance();
        setTheme(theme.getCornerRadius());
        typeface = theme.getTypeface();
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.String.activityPasscodeLock);
        View appLockPasscodeScreenRoot = findViewById(ResourceIds.Id.passcodeScreenRoot);
        overlayView = findViewById(ResourceIds.Id.overlayLayout);
        // A value of -1 means no colour was configured. In that case the overlay copies the window
        // background, but only when that background resolves to a plain colour; a drawable
        // reference falls outside the colour type range and leaves the overlay unchanged.
        if (StyleConfig.instance.getUnsetValue() != -1) {
            overlayView.setBackgroundColor(StyleConfig.instance.getUnsetValue());
            appLockPasscodeScreenRoot.setBackgroundColor(StyleConfig.instance.getUnsetValue());
        } else {
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true);
            int t = typedValue.type;
            if(t>=TypedValue.TYPE_FIRST_COLOR_INT  && t<=TypedValue.TYPE_LAST_COLOR_INT){
                overlayView.setBackgroundColor(typedValue.data);
            }
        }
        passcodeLength = 0;

        View backSpaceButton = findViewById(ResourceIds.Id.backspaceImage);
        ((ImageView) backSpaceButton).setColorFilter(StyleConfig.instance.getTextColor());
        messageView = findViewById(ResourceIds.Id.messageText);
        applyTypeface(messageView);


        // Starts with all four dots empty.
        setDotsState(0);

        Intent intent = getIntent();
        // Modes 102, 401 and 149 check an existing passcode, so they show the enter prompt. Every
        // other value, including -1 when the extra is missing, shows the set-passcode prompt.
        startMode = intent.getIntExtra("INTENT_STARTED_FROM", -1);
        if (startMode != 102 && startMode != 401 && startMode != 149) {
            messageView.setText(getResources().getString(ResourceIds.Raw.setPasscodePrompt));
        } else {
            messageView.setText(getResources().getString(ResourceIds.Raw.enterPasscodePrompt));
        }
        messageView.setTextColor(theme.getPrimaryColorRes());


        // The forgot-passcode row starts hidden; showResetHint reveals it once failed attempts
        // have been counted.
        LinearLayout linresult = (LinearLayout) findViewById(ResourceIds.Id.forgotPasscodeLayout);
        linresult.setVisibility(View.INVISIBLE);

        ImageView crossIcon = (ImageView) findViewById(ResourceIds.Id.lockIcon);
        ImageView backSpaceIcon = (ImageView) findViewById(ResourceIds.Id.overlayLockIcon);

        // -1 means no custom lock icon; otherwise the same image goes to both the screen icon and
        // the overlay icon.
        if (LockSettings.getThemeResId() != -1) {
            crossIcon.setImageResource(LockSettings.themeResId);
            backSpaceIcon.setImageResource(LockSettings.themeResId);
        }

        // Passes each index as the button's tag, which links a view to its meaning in
        // keypadButtonIds.
        for (int i = 0; i < keypadButtonIds.length; i++) {
            setupKeypadButton(keypadButtonIds[i], i);
        }

        for (int primaryTextIds : primaryTextIds) {
            TextView primaryText = (TextView) findViewById(primaryTextIds);
            primaryText.setTextColor(StyleConfig.instance.getBackgroundColor());
        }

        for (int secondaryTextIds : secondaryTextIds) {
            TextView secondaryText = (TextView) findViewById(secondaryTextIds);
            secondaryText.setTextColor(StyleConfig.instance.getTitleColor());
        }
    }

    /**
     * Tags the key with its index and attaches the one shared keypadListener, which reads the tag
     * to tell the keys apart.
     */
    public final void setupKeypadButton(int buttonId, final int buttonIndex) {
        LinearLayout keyView = (LinearLayout) findViewById(buttonId);
        keyView.setTag(buttonIndex);
        keyView.setOnClickListener(keypadListener);
    }

    @Override
    public void onDestroy() {
        // When the lockout flag is still set at teardown, the host is told the passcode was reset.
        // This also runs for the early finish in onCreate. finishForgotPasscodeReset clears the
        // flag first, so that path does not trigger this call.
        if (LockPrefs.getBooleanPref("ATTEMPTS_LIMIT_REACHED", false)) {
            LockSettings.callbacks.onPasscodeReset();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Biometrics are offered only in mode 149, only when the FINGERPRINT_ENABLED pref is 1,
        // and only when canAuthenticate returns 0. If key creation fails, the pref is set to 0 so
        // later resumes skip biometrics, and a toast tells the user.
        if (startMode == 149) {
            int initialBiometricStatus = LockPrefs.getIntPrefWithDefault("FINGERPRINT_ENABLED", -1);
            if (BiometricSupport.Companion.canAuthenticate(this) == 0 && initialBiometricStatus == 1) {
                initKeystore();
                if (keyGenFailed) {
                    LockPrefs.putIntPref("FINGERPRINT_ENABLED", 0);
                    Toast.makeText(this, getResources().getString(ResourceIds.Raw.fingerprintDisabled), Toast.LENGTH_LONG).show();
                } else {
                        awaitingBiometric = true;
                }

            }
        }
        // FLAG_SECURE keeps the window out of screenshots and hides its content in the recents
        // view. It is added here only when getLockEnabled returns false.
        if (!LockSettings.getLockEnabled()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Outside mode 149, leaving the screen counts as backing out of it. pauseExit is set to 1
        // except during a passcode change that has already verified the old code (resetMode 1). In
        // mode 149 a pause leaves the screen in place.
        if (startMode != 149) {
            if (resetMode != 1) {
                pauseExit = 1;
            }
            onBackPressed();
        }
    }


    @Override
    public void onBackPressed() {
        // In mode 149, back closes the screen only when no lock task is active, and it records
        // BACK_PRESSED as 1. Otherwise the key is ignored.
        if (startMode == 149) {
            if (!LockPrefs.isLockTaskActive(this)) {
                LockPrefs.putIntPref("BACK_PRESSED", 1);
                finish();
            }
        } else {
            // The other modes report RESULT_OK with status 0. startMode is then switched to 149
            // before super.onBackPressed, so the onPause that follows the finish takes the 149
            // branch and does not call onBackPressed a second time.
            Intent result = new Intent();
            result.putExtra("FORGOTPASSCODE_STATUS_MESSAGE", 0);
            setResult(Activity.RESULT_OK, result);
            // A pause-driven exit asks for the lock to show again on the next resume; an explicit
            // back just clears stopFlag.
            if (pauseExit == 1) {
                AppLockActivityCallbacks.requestLockOnResume();
            } else {
                AppLockActivityCallbacks.stopFlag = false;
            }
            startMode = 149;
            super.onBackPressed();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Focus comes back each time a dialog closes. The prompt callbacks clear
            // awaitingBiometric before that happens, so returning focus fades the overlay and
            // shows the keypad instead of opening the prompt again.
            if (awaitingBiometric) {
                showBiometricPrompt(encryptCipher, keyAlias);
            } else {
                    fadeOutOverlay();
            }
        }
    }


    /**
     * Plays the platform fade-in on the view; both dot updaters use it so every changed dot
     * animates.
     */
    public final void fadeInView(View v) {
        Animation fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        v.startAnimation(fadeIn);
    }


    /**
     * Changes only the dot at position passcodeLength, from 1 to 4, so the caller must set
     * passcodeLength first. A digit tap increments before calling with 1, which fills the new dot.
     * Backspace calls with 0 before decrementing, which empties the last dot. A length of 0 or
     * above 4 matches no case, and nothing changes.
     */
    public final void updateDigitIndicator(int state) {
        ImageView targetView = null;
        switch (passcodeLength) {
            case 1:
                targetView = findViewById(ResourceIds.Id.dotOne);
                break;
            case 2:
                targetView = findViewById(ResourceIds.Id.dotTwo);
                break;
            case 3:
                targetView = findViewById(ResourceIds.Id.dotThree);
                break;
            case 4:
                targetView = findViewById(ResourceIds.Id.dotFour);
                break;
        }
        if (targetView != null) {
            if (state == 1) {
                targetView.setImageResource(ResourceIds.Mipmap.dotFilled);
                targetView.setColorFilter(theme.getPrimaryColorRes());
            } else if (state == 0) {
                targetView.setImageResource(ResourceIds.Mipmap.dotEmpty);
                targetView.setColorFilter(theme.getPrimaryColorRes());
            }
            fadeInView(targetView);
        }
    }


    /**
     * Compares only the first four characters and needs at least four; "7777" gives true and
     * "7778" gives false.
     */
    public final boolean allDigitsSame(char[] pinChars) {
        return pinChars[0] == pinChars[1] && pinChars[0] == pinChars[2] && pinChars[0] == pinChars[3];
    }

    /**
     * Every digit must be exactly one less than the one before it, so "4321" and "9876" pass while
     * "4320" fails. The check does not wrap: for "1098", 0 - 1 = -1 is not 9, so the result is
     * false. Non-digit characters would make parseInt throw, but keypad entries are always digits.
     */
    public final boolean isDescendingSequence(char[] pinChars) {
        for (int i = 0; i < pinChars.length; i++) {
            // The guard skips the last index, which has no next digit to compare.
            if (i + 1 < pinChars.length) {
                String currentChar = Character.toString(pinChars[i]);
                String nextChar = Character.toString(pinChars[i + 1]);
                if (Integer.parseInt(currentChar) - 1 != Integer.parseInt(nextChar)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Every digit must be exactly one more than the one before it, so "1234" passes. "7890" fails
     * because 9 + 1 = 10 is not 0.
     */
    public final boolean isAscendingSequence(char[] pinChars) {
        for (int i = 0; i < pinChars.length; i++) {
            if (i + 1 < pinChars.length) {
                String currentChar = Character.toString(pinChars[i]);
                String nextChar = Character.toString(pinChars[i + 1]);
                if (Integer.parseInt(currentChar) + 1 != Integer.parseInt(nextChar)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Copies the string into a new char array of the same length for the pattern checks.
     */
    public final char[] toCharArray(String pin) {
        char[] pinChars = new char[pin.length()];
        pin.getChars(0, pin.length(), pinChars, 0);
        return pinChars;
    }

    /**
     * A passcode is weak when all its digits are the same or it runs straight up or down by one;
     * for example "2468" passes and "5555", "3456" and "6543" are rejected.
     */
    public final boolean isAcceptablePasscode(String pin) {
        boolean acceptable = true;
        char[] pinChars = toCharArray(pin);
        if (allDigitsSame(pinChars) || isAscendingSequence(pinChars) || isDescendingSequence(pinChars)) {
            acceptable = false;
        }
        return acceptable;
    }

    /**
     * Encrypts under the same alias that readStoredPin decrypts with, then saves the result under
     * the PIN key; the value 3 is passed to putValue as it stands.
     */
    public final void storePin(String passcodeToStore) {
        try {
            passcodeToStore = CryptoUtils.encrypt(this, "SecureAppLockPIN145", passcodeToStore);
        } catch (KeyInvalidatedException | PasscodeException e) {
        }
        LockPrefs.putValue("PIN", passcodeToStore, 3);
    }

    /**
     * String concatenation appends the digit as decimal text, so tapping zero adds "0".
     */
    public final void appendDigit(int digit) {
        enteredPasscode += digit;
    }

    /**
     * Returns to the first-entry step with the set prompt; the weak-passcode dialog's negative
     * button uses it to discard the entry.
     */
    public final void resetEntryState() {
        setDotsState(0);
        messageView.setText(getResources().getString(ResourceIds.Raw.setPasscodePrompt));
        messageView.setTextColor(theme.getPrimaryColorRes());
        inputLocked = false;
        passcodeLength = 0;
        enteredPasscode = "";
        confirmStage = 0;
    }

    /**
     * Shown when a new passcode fails isAcceptablePasscode. The positive button keeps it and moves
     * on to confirmation, and the negative button starts over. Because the dialog cannot be
     * cancelled or dismissed by an outside tap, one of the two buttons must be chosen.
     */
    public final void showRetryOrResetDialog() {
        DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                storeFirstEntry();
                dialog.dismiss();
            }
        };

        DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                resetEntryState();
                dialog.dismiss();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog0 = builder.create();
        dialog0.setTitle(getResources().getString(ResourceIds.Raw.warningTitle));
        dialog0.setMessage(getResources().getString(ResourceIds.Raw.weakPasscodeMessage));
        dialog0.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(ResourceIds.Raw.useAnyway), positiveClickListener);
        dialog0.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(ResourceIds.Raw.chooseAnother), cancelClickListener);
        dialog0.setCancelable(false);
        dialog0.setCanceledOnTouchOutside(false);

        // The dialog's buttons can be fetched only once it has been created and shown, so their
        // accent colours are applied from the show listener.
        dialog0.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog0.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(StyleConfig.getInstance().getAccentColorRes());
                dialog0.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(StyleConfig.instance.getAccentColorRes());
            }
        });
        dialog0.show();
    }


    /**
     * Checks a four-digit entry in the verifying modes. A match resets the failure count and acts
     * on startMode; a miss raises the persisted count and either warns and lets the user retry or,
     * at the limit, locks the user out.
     */
    public final void verifyEnteredPasscode() {
        int count = LockPrefs.getIntPrefWithDefault("ATTEMPTS", 0);
        LinearLayout linresult = (LinearLayout) findViewById(ResourceIds.Id.forgotPasscodeLayout);
        // Starting with the second try, the hint is scheduled if an earlier failure was counted
        // and the row is not yet visible; the first failure schedules it further down.
        if (count >= 1 && linresult.getVisibility() != View.VISIBLE) {
            showResetHint();
        }
        String storedPin = readStoredPin();
        if (enteredPasscode.equalsIgnoreCase(storedPin)) {
            LockPrefs.putIntPref("ATTEMPTS", 0);
            // Mode 102 returns result code 202 with status 0 and finishes. Mode 401 switches to
            // setting a new passcode after 300 ms. Mode 149 turns off the lock check, sets
            // TIME_STATS to -1 and finishes.
            if (startMode == 102) {
                Intent result = new Intent();
                result.putExtra("PASSCODE_STATUS", 0);
                result.putExtra("FORGOTPASSCODE_STATUS_MESSAGE", -1);
                setResult(202, result);
                LockPrefs.putIntPref("PASSCODE_STATUS", 0);
                finish();
            } else if (startMode == 401) {
                // Input stays locked through the 300 ms delay so that taps cannot pile up before
                // the screen switches to new-passcode entry.
                inputLocked = true;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        setDotsState(0);
                        messageView.setText(getResources().getString(ResourceIds.Raw.newPasscodePrompt));
                        messageView.setTextColor(theme.getPrimaryColorRes());
                        LinearLayout linresult = (LinearLayout) findViewById(ResourceIds.Id.forgotPasscodeLayout);
                        linresult.setVisibility(View.INVISIBLE);
                        // Switching to mode 101 sends later entries to handleEntrySubmit, and
                        // resetMode 1 makes that path reject the old passcode and return result
                        // code 402 when it completes.
                        startMode = 101;
                        resetMode = 1;
                        passcodeLength = 0;
                        enteredPasscode = "";
                        inputLocked = false;
                    }
                }, 300);
            } else if (startMode == 149) {
                AppLockActivityCallbacks.disableLockCheck();
                LockPrefs.putLongPref("TIME_STATS", -1L);
                finish();
            }
            return;
        } else {
            // The failure count is saved and then read back as x, which drives the rest of this
            // branch.
            count = count + 1;
            LockPrefs.putIntPref("ATTEMPTS", count);
            int x = LockPrefs.getIntPrefWithDefault("ATTEMPTS", -1);
            // Example with a limit of 5: x=2 leaves 3 and shows the warning dialog; x=3 and x=4
            // leave 2 and 1 and show toasts; x=5 reaches the limit and takes the lockout branch.
            // The limit is read through getMaxAttempts() and then through the maxAttempts field.
            if (x < LockSettings.getMaxAttempts()) {
                int numAttsLeft = LockSettings.maxAttempts - x;
                if (numAttsLeft == 3) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    String message = getResources().getString(ResourceIds.Raw.attemptsLeftMessage,"3");
                    builder1.setMessage(message);
                    builder1.setPositiveButton(ResourceIds.Raw.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    // A custom title view is used so that the title can take the style's typeface
                    // and colour, with 24 dp padding on every side except the bottom.
                    TextView customTitle = new TextView(this);
                    customTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    customTitle.setText(ResourceIds.Raw.warningTitle);
                    customTitle.setTextColor(StyleConfig.getInstance().getBackgroundColor());
                    customTitle.setTypeface(StyleConfig.instance.getTypeface());
                    customTitle.setGravity(Gravity.START);
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    int padding = LockPrefs.dipToPixels(displayMetrics, 24);
                    customTitle.setPadding(padding, padding, padding, 0);
                    customTitle.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    builder1.setCustomTitle(customTitle);
                    builder1.setCancelable(false);
                    // The message and button views exist only once the dialog is shown, so they
                    // are styled after show(), and the null checks cover layouts where they are
                    // missing.
                    AlertDialog alertdialog = builder1.show();
                    alertdialog.setCancelable(false);
                    alertdialog.setCanceledOnTouchOutside(false);
                    TextView textView = (TextView) alertdialog.findViewById(android.R.id.message);
                    if (textView != null) {
                        textView.setTypeface(StyleConfig.instance.getTypeface());
                        textView.setTextColor(StyleConfig.instance.getBackgroundColor());
                    }
                    Button button = (Button) alertdialog.findViewById(android.R.id.button1);
                    if (button != null) {
                        button.setTypeface(StyleConfig.instance.getTypeface());
                    }
                }
                if (numAttsLeft == 2) {
                    Toast.makeText(this, getResources().getString(ResourceIds.Raw.twoAttemptsLeft, String.valueOf(numAttsLeft)), Toast.LENGTH_LONG).show();
                }
                if (numAttsLeft == 1) {
                    Toast.makeText(this, getResources().getString(ResourceIds.Raw.oneAttemptLeft, String.valueOf(numAttsLeft)), Toast.LENGTH_LONG).show();
                }
                // Marks all dots as errors, shakes the dot row and shows the wrong-passcode text.
                // Input then stays locked for 1300 ms before the prompt resets.
                setDotsState(1);
                LinearLayout haiAnimated = (LinearLayout) findViewById(ResourceIds.Id.dotsLayout);
                Animation aniFade = AnimationUtils.loadAnimation(this, ResourceIds.Attr.shake);
                haiAnimated.setAnimation(aniFade);
                messageView.setText(getResources().getString(ResourceIds.Raw.wrongPasscode));
                messageView.setTextColor(theme.getSecondaryColorRes());
                inputLocked = true;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        setDotsState(0);
                        messageView.setText(getResources().getString(ResourceIds.Raw.enterPasscodePrompt));
                        messageView.setTextColor(theme.getPrimaryColorRes());
                        inputLocked = false;
                    }
                }, 1300);
                // The first failure schedules the forgot-passcode hint; later failures rely on the
                // check at the top of this method.
                if (x == 1) {
                    showResetHint();
                }
                retryPending = 1;
                // The entry is cleared at once, so the first tap after the 1300 ms lock starts a
                // fresh passcode.
                passcodeLength = 0;
                enteredPasscode = "";
            } else {
                setDotsState(1);
                // The persisted flag makes every later onCreate close the screen at once until
                // finishForgotPasscodeReset clears it. The dialog cannot be cancelled, so its OK
                // button is the only way forward.
                LockPrefs.putBooleanPref("ATTEMPTS_LIMIT_REACHED", true);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(ResourceIds.Raw.attemptsLimitTitle);
                builder.setMessage(ResourceIds.Raw.attemptsLimitMessage);

                builder.setPositiveButton(ResourceIds.Raw.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finishForgotPasscodeReset(1);
                        dialog.dismiss();
                    }
                });

                TextView customTitle = new TextView(this);
                customTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                customTitle.setText(ResourceIds.Raw.attemptsLimitTitle);
                customTitle.setTextColor(StyleConfig.getInstance().getBackgroundColor());
                customTitle.setTypeface(StyleConfig.instance.getTypeface());
                customTitle.setGravity(Gravity.START);
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int padding = LockPrefs.dipToPixels(displayMetrics, 24);
                customTitle.setPadding(padding, padding, padding, 0);
                customTitle.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                builder.setCustomTitle(customTitle);
                builder.setCancelable(false);
                AlertDialog alertdialog = builder.show();
                alertdialog.setCancelable(false);
                alertdialog.setCanceledOnTouchOutside(false);
                TextView textView = (TextView) alertdialog.findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setTypeface(StyleConfig.instance.getTypeface());
                    textView.setTextColor(StyleConfig.instance.getBackgroundColor());
                }
                Button button = (Button) alertdialog.findViewById(android.R.id.button1);
                if (button != null) {
                    button.setTypeface(StyleConfig.instance.getTypeface());
                }

            }
        }
    }


    /**
     * Saves the first entry and asks for it again; confirmStage 1 sends the next four digits to
     * confirmNewPasscode.
     */
    public final void storeFirstEntry() {
        setDotsState(0);
        messageView.setText(getResources().getString(ResourceIds.Raw.confirmPasscodePrompt));
        messageView.setTextColor(theme.getPrimaryColorRes());
        passcodeLength = 0;
        confirmStage = 1;
        firstPasscode = enteredPasscode;
        enteredPasscode = "";
    }

    /**
     * If the two entries match, the passcode is stored, PASSCODE_STATUS becomes 1, and the caller
     * gets 402 after a passcode change or 201 after a first setup; mode 155 shows a toast and sets
     * no result. If they differ, confirmStage goes back to 0, so the user must enter both the
     * first and the confirming entry again.
     */
    public final void confirmNewPasscode(String firstEntryPin, String confirmedPin) {
        if (firstEntryPin.equalsIgnoreCase(confirmedPin)) {
            storePin(firstEntryPin);
            LockPrefs.putIntPref("PASSCODE_STATUS", 1);
            if (resetMode == 1) {
                Intent result = new Intent();
                result.putExtra("PASSCODE_STATUS", 1);
                setResult(402, result);
                finish();
            } else {
                // Outside reset mode, the initial-set and lock-state prefs are written, and
                // passcodeDismissed is set before the screen finishes.
                LockPrefs.putIntPref("INITIAL_SET", 1);
                AppLockActivityCallbacks.passcodeDismissed = true;
                LockPrefs.putIntPref("WHICH_LOCK_STATUS", 0);
                if (startMode == 155) {
                    Toast.makeText(this, getResources().getString(ResourceIds.Raw.passcodeChanged), Toast.LENGTH_LONG).show();
                } else {
                    LockSettings.callbacks.onPasscodeSet();
                    Intent result = new Intent();
                    result.putExtra("PASSCODE_STATUS", 1);
                    setResult(201, result);
                }
                finish();
            }
        } else {
            // Mismatch: error dots, a shake and a message, then 1300 ms of locked input before the
            // set prompt returns.
            setDotsState(1);
            LinearLayout linearmessage = (LinearLayout) findViewById(ResourceIds.Id.dotsLayout);
            Animation aniasmessage = AnimationUtils.loadAnimation(this, ResourceIds.Attr.shake);
            linearmessage.setAnimation(aniasmessage);
            messageView.setText(getResources().getString(ResourceIds.Raw.passcodeMismatch));
            messageView.setTextColor(theme.getSecondaryColorRes());
            inputLocked = true;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    setDotsState(0);
                    messageView.setText(getResources().getString(ResourceIds.Raw.setPasscodePrompt));
                    messageView.setTextColor(theme.getPrimaryColorRes());
                    inputLocked = false;
                }
            }, 1300);
            passcodeLength = 0;
            enteredPasscode = "";
            confirmStage = 0;
        }
    }


    /**
     * With confirmStage 0, a four-digit entry is a proposed new passcode; with confirmStage 1 it
     * is the confirmation. In reset mode the proposal is first compared with the stored PIN, and
     * reuse of the old passcode is rejected with a 1400 ms locked message.
     */
    public final void handleEntrySubmit() {
        if (confirmStage == 0) {
            if (resetMode == 1) {
                String storedPin = readStoredPin();
                if (enteredPasscode.equalsIgnoreCase(storedPin)) {
                    setDotsState(1);
                    LinearLayout linearmessage = (LinearLayout) findViewById(ResourceIds.Id.dotsLayout);
                    Animation aniasmessage = AnimationUtils.loadAnimation(this, ResourceIds.Attr.shake);
                    linearmessage.setAnimation(aniasmessage);
                    messageView.setText(getResources().getString(ResourceIds.Raw.sameAsOldPasscode));
                    messageView.setTextColor(theme.getSecondaryColorRes());
                    passcodeLength = 0;
                    enteredPasscode = "";
                    inputLocked = true;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            setDotsState(0);
                            messageView.setText(getResources().getString(ResourceIds.Raw.newPasscodePrompt));
                            messageView.setTextColor(theme.getPrimaryColorRes());
                            inputLocked = false;
                        }
                    }, 1400);
                } else if (isAcceptablePasscode(enteredPasscode)) {
                    storeFirstEntry();
                } else {
                    showRetryOrResetDialog();
                }
            } else {
                if (isAcceptablePasscode(enteredPasscode)) {
                    storeFirstEntry();
                } else {
                    showRetryOrResetDialog();
                }
            }
        } else {
            confirmNewPasscode(firstPasscode, enteredPasscode);
        }
    }

    /**
     * The single click handler for all twelve keys; it reads the tag set by setupKeypadButton.
     */
    public View.OnClickListener keypadListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!inputLocked) {
                int buttonIndex = (Integer) view.getTag();
                // Tags 0 to 8 map to digits 1 to 9, so tag 4 appends "5".
                if (buttonIndex <= 8) {
                    passcodeLength++;
                    updateDigitIndicator(1);
                    appendDigit(buttonIndex + 1);
                } else if (view.getTag().equals(9)) {
                    passcodeLength++;
                    updateDigitIndicator(1);
                    appendDigit(0);
                } else if (view.getTag().equals(10)) {
                    // The forgot-passcode dialog cannot be cancelled and reports back through
                    // onOptionSelected.
                    ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
                    confirmDialog.listener = PasscodeLockActivity.this;
                    FragmentManager fm = getSupportFragmentManager();
                    confirmDialog.setCancelable(false);
                    confirmDialog.show(fm, "ForgotPasscodeDialog");
                } else if (view.getTag().equals(11)) {
                    // Backspace on an empty entry keeps it empty and leaves the count at zero.
                    if (passcodeLength == 0) {
                        passcodeLength = 0;
                        enteredPasscode = "";
                    } else {
                        updateDigitIndicator(0);
                        // drops the last entered digit
                        enteredPasscode = StringsKt.dropLast(enteredPasscode, 1);
                        passcodeLength--;
                    }
                }
                // After the fourth digit, the setting modes submit the entry and the verifying
                // modes check it. Any other mode takes no action here.
                if (passcodeLength == 4) {
                    if (startMode == 101 || startMode == 155) {
                        handleEntrySubmit();
                    } else if (startMode == 102 || startMode == 401 || startMode == 149) {
                        verifyEnteredPasscode();
                    }
                }
            }
        }
    };

    @Override
    public void onOptionSelected(int selectedOption) {
        if (selectedOption == 1) {
            LockSettings.callbacks.onPasscodeReset();
            Intent result = new Intent();
            result.putExtra("FORGOTPASSCODE_STATUS_MESSAGE", 1);
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    /**
     * The lockout flag is cleared before finish so that onDestroy does not also call
     * onPasscodeReset; the host is told through onAttemptsLimit(1) instead.
     */
    public void finishForgotPasscodeReset(int selectedOption) {
        if (selectedOption == 1) {
            LockPrefs.putBooleanPref("ATTEMPTS_LIMIT_REACHED", false);
            LockSettings.callbacks.onAttemptsLimit(1);
            Intent result = new Intent();
            result.putExtra("FORGOTPASSCODE_STATUS_MESSAGE", 1);
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    /**
     * Reveals the forgot-passcode row with a slide-up animation after 1500 ms, styling its text
     * with the style's colour and typeface.
     */
    public final void showResetHint() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                LinearLayout linresultl = (LinearLayout) findViewById(ResourceIds.Id.forgotPasscodeLayout);
                Animation aniresultl = AnimationUtils.loadAnimation(PasscodeLockActivity.this, ResourceIds.Attr.slideUp);
                linresultl.setAnimation(aniresultl);
                linresultl.setVisibility(View.VISIBLE);
                TextView result = (TextView) findViewById(ResourceIds.Id.forgotPasscodeText);
                result.setText(getResources().getString(ResourceIds.Raw.forgotPasscode));
                result.setTextColor(StyleConfig.getInstance().getTextColor());
                applyTypeface(result);
            }
        }, 1500);
    }

    /**
     * A null typeface keeps the view's default font.
     */
    public final void applyTypeface(TextView targetTextView) {
        if (typeface != null) {
            targetTextView.setTypeface(typeface);
        }
    }

    /**
     * Resets the alpha to 1 before showing, because an earlier fadeOutOverlay leaves it at 0.
     */
    public void showOverlay() {
            overlayView.setAlpha(1f);
            overlayView.setVisibility(View.VISIBLE);
    }

    /**
     * Fades the overlay to transparent over 300 ms and then sets it to GONE, which takes it out of
     * the layout so it no longer covers the keypad.
     */
    public void fadeOutOverlay() {
            overlayView.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        overlayView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).start();
    }

    /**
     * Reads the PIN pref, which is empty when nothing is stored, and decrypts it with the same
     * alias storePin uses; the ENCRYPTED_WITH_DEF_KEY flag is passed to decrypt. If decryption
     * throws, the stored text is returned unchanged.
     */
    public final String readStoredPin() {
        String pin = LockPrefs.getStringPref("PIN", "");
        try {
            pin = CryptoUtils.decrypt(this, "SecureAppLockPIN145", pin, LockPrefs.getBooleanPref("ENCRYPTED_WITH_DEF_KEY", false));
        } catch (KeyInvalidatedException | DecryptionException | PasscodeException e) {
        }
        return pin;
    }

    /**
     * State 1 shows the error dot in the secondary colour and state 0 the empty dot in the primary
     * colour on all four positions; any other value only replays the fade.
     */
    public final void setDotsState(int state) {
        Integer[] indicatorIds = new Integer[]{ResourceIds.Id.dotOne, ResourceIds.Id.dotTwo, ResourceIds.Id.dotThree, ResourceIds.Id.dotFour};
        for (int indicatorId : indicatorIds) {
            ImageView indicatorView = findViewById(indicatorId);
            if (state == 1) {
                indicatorView.setImageResource(ResourceIds.Mipmap.dotError);
                indicatorView.setColorFilter(theme.getSecondaryColorRes());
            } else if (state == 0) {
                indicatorView.setImageResource(ResourceIds.Mipmap.dotEmpty);
                indicatorView.setColorFilter(theme.getPrimaryColorRes());
            }
            fadeInView(indicatorView);
        }
    }


    /**
     * Prepares the cipher with the named key, builds the prompt with callbacks on the main thread,
     * starts authentication, and then covers the keypad with the overlay. initCipher throws a
     * RuntimeException if the key cannot be loaded.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final void showBiometricPrompt(Cipher cipher, String keyName) {

        initCipher(cipher, keyName);

        biometricPrompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(this),
                new BiometricPrompt.AuthenticationCallback() {


                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);

                        // Cancelling or pressing the negative button falls back to passcode entry.
                        // The two lockout errors also show a toast first, and other error codes
                        // change nothing here.
                        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                                errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            awaitingBiometric = false;
                            fadeOutOverlay();
                        } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                            Toast.makeText(getApplicationContext(), ResourceIds.Raw.biometricLockout,
                                    Toast.LENGTH_LONG).show();
                            awaitingBiometric = false;
                            fadeOutOverlay();
                        } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                            Toast.makeText(getApplicationContext(), ResourceIds.Raw.biometricLockoutPermanent,
                                    Toast.LENGTH_LONG).show();
                            awaitingBiometric = false;
                            fadeOutOverlay();
                        }
                    }


                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        awaitingBiometric = false;
                        fadeOutOverlay();
                    }

                    @Override
                    public void onAuthenticationSucceeded(
                            @NonNull BiometricPrompt.AuthenticationResult result) {
                        // Success finishes through completeAuthentication before the flag is
                        // cleared.
                        completeAuthentication(0);
                        super.onAuthenticationSucceeded(result);
                        awaitingBiometric = false;
                    }
                });

        // With confirmation off, the prompt can finish without an extra confirm tap.
        // BiometricPrompt requires negative button text when device credentials are not allowed.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(this.getString(ResourceIds.Raw.biometricPromptTitle))
                .setConfirmationRequired(false)
                .setNegativeButtonText(this.getString(ResourceIds.Raw.biometricNegativeButton))
                .build();

        biometricPrompt.authenticate(promptInfo);
        showOverlay();
    }

    /**
     * Mirrors a correct passcode in mode 149: resets the failure count, turns off the lock check,
     * sets TIME_STATS to -1 and finishes with a fade-out transition.
     */
    public void completeAuthentication(int cryptoPromptOut) {
        LockPrefs.putIntPref("ATTEMPTS", 0);
        AppLockActivityCallbacks.disableLockCheck();
        LockPrefs.putLongPref("TIME_STATS", -1L);
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }


    /**
     * Gets the Android keystore, an AES key generator for it and two AES/CBC/PKCS7 ciphers,
     * turning a missing provider or algorithm into a RuntimeException. It then generates two keys,
     * one invalidated by new biometric enrollment under keyAlias and one not. onResume calls it on
     * every qualifying resume.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final void initKeystore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        }
        catch(KeyStoreException keyStoreException) {
            throw new RuntimeException("Failed to get Key Store", keyStoreException);
        }

        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        }
        catch(NoSuchAlgorithmException | NoSuchProviderException keyGenAlgorithmProviderException) {
            throw new RuntimeException("Failed to get Key Generator", keyGenAlgorithmProviderException);
        }

        try {
            encryptCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
                    KeyProperties.BLOCK_MODE_CBC + "/" +
                    KeyProperties.ENCRYPTION_PADDING_PKCS7);

            decryptCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
                    KeyProperties.BLOCK_MODE_CBC + "/" +
                    KeyProperties.ENCRYPTION_PADDING_PKCS7);
        }
        catch(NoSuchAlgorithmException | NoSuchPaddingException cipherException) {
            throw new RuntimeException("Failed to get Cipher", cipherException);
        }

        KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);

        createKey(keyAlias, true);
        createKey("keynotInvalidated", false);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final void createKey(String keyName, boolean invalidatedByBiometricEnrollment) {
        try {
            // An AndroidKeyStore instance must be loaded with a null parameter before it can be
            // used.
            keyStore.load(null);

            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // setInvalidatedByBiometricEnrollment exists only from API 24, so older devices keep
            // the platform default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);
            }

            keyGenerator.init(builder.build());
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException
                | CertificateException | IOException exception) {
            // Only the flag records the failure; onResume checks it after initKeystore returns.
            keyGenFailed = true;
            return;
        }
    }

    /**
     * Reloads the keystore and sets the given cipher to encrypt with the named key. Any keystore
     * or key error becomes a RuntimeException, so the method either returns true or throws.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final boolean initCipher(Cipher cipher, String keyName) {
        try {
            keyStore.load(null);
            cipher.init(Cipher.ENCRYPT_MODE,
                    (SecretKey) keyStore.getKey(keyName, null));
            return true;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

}
