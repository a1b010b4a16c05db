/*
 * Runs fingerprint authentication through FingerprintManager on API 23 and shows its progress in
 * an icon view and a text view. It reports outcomes through FingerprintCallback, which must be set
 * with setCallback before startListening: both the unavailable path and the success path call it.
 * startListening creates a CancellationSignal and registers this object as the authentication
 * callback. The framework then calls the onAuthentication methods, which post delayed view
 * updates. stopListening cancels through the shared signal and sets the cancelled flag.
 */
package app.lock;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zoho.chat.R;

import chat.ChatUtils;

import androidx.core.content.ContextCompat;

@TargetApi(23)
public class FingerprintHelper extends FingerprintManager.AuthenticationCallback {

    /**
     * Shared by all instances. It sets how long an error stays in red before
     * showDefaultHintRunnable restores the colour and icon, and how long onAuthenticationError
     * waits before showing the hint text.
     */
    public static long errorDisplayMillis = 1000;
    /**
     * Delay between showing the success text and calling onSuccessDismissed, 800 ms by default.
     */
    public static long successDelayMillis = 800;

    public FingerprintManager fingerprintManager;
    public ImageView iconView;
    public TextView errorView;
    public FingerprintCallback callback;
    public CancellationSignal cancellationSignal;
    public Context context;

    /**
     * Set to false when listening starts and to true when stopListening cancels the signal.
     */
    public boolean cancelled;

    public interface FingerprintCallback {
        void onUnavailable();
        void onSuccessDismissed();
        void onReset();
    }

    public FingerprintHelper(
            FingerprintManager fingerprintManager,
            ImageView iconView,
            TextView errorView,
            Context context
    ) {
        this.fingerprintManager = fingerprintManager;
        this.iconView = iconView;
        this.errorView = errorView;
        this.context = context;
    }

    /**
     * Both checks must pass: fingerprint hardware is present and at least one fingerprint is
     * enrolled.
     */
    public final boolean isFingerprintAvailable() {
        return fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    public void setCallback(FingerprintCallback callback) {
        this.callback = callback;
    }

    public final void showError(CharSequence error) {
        // The icon reset uses a fixed 1000 ms delay, not errorDisplayMillis, so the two delays
        // differ if errorDisplayMillis is changed.
        iconView.postDelayed(new Runnable() {
            @Override
            public void run() {
                iconView.setImageResource(
                        R.drawable.ic_fingerprint
                );
            }
        }, 1000L);
        errorView.setText(error);
        errorView.setVisibility( View.VISIBLE);
        errorView.setTextColor(ContextCompat.getColor(errorView.getContext(), android.R.color.holo_red_light));
        // Removing the pending restore before posting it again makes each new error get the full
        // delay. For example, with failures 600 ms apart, the colour is restored 1000 ms after the
        // second failure, not 400 ms.
        errorView.removeCallbacks(showDefaultHintRunnable);
        errorView.postDelayed(showDefaultHintRunnable, errorDisplayMillis);
    }

    /**
     * Restores the text colour and icon but leaves the error text in place; showDefaultHint
     * replaces the text.
     */
    public Runnable showDefaultHintRunnable = new Runnable() {
        @Override
        public void run() {
            errorView.setTextColor(ChatUtils.getAttributeColor(errorView.getContext(), R.attr.fingerprintTextColor));
            iconView.setImageResource(R.drawable.ic_fingerprint);

        }
    };

    public final void showDefaultHint() {
        errorView.setVisibility( View.VISIBLE);
        errorView.setText(errorView.getResources().getString(R.string.fingerprint_hint));
        errorView.setTextColor(ChatUtils.getAttributeColor(errorView.getContext(), R.attr.fingerprintTextColor));
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        if (!isFingerprintAvailable()) {
            callback.onUnavailable();
            return;
        }
        // The signal is created and the flag reset before the permission check. If permission is
        // missing, the method returns without authenticating, but stopListening still finds and
        // cancels the signal.
        cancellationSignal = new CancellationSignal();
        cancelled = false;

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Registers this object as the authentication callback with the new signal. It then hides
        // the text view and resets the icon and colour for a fresh attempt.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        iconView.setImageResource( R.drawable.ic_fingerprint);
        errorView.setVisibility( View.GONE);
        errorView.setTextColor(ChatUtils.getAttributeColor(errorView.getContext(), R.attr.fingerprintTextColor));
    }

    /**
     * After the first call the signal is null, so repeated calls do nothing.
     */
    public void stopListening() {
        if (cancellationSignal != null) {
            cancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Shows the error, then after errorDisplayMillis puts the default hint text back. The
        // colour restore posted by showError fires after the same delay.
        showError(errString);
        iconView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showDefaultHint();
            }
        }, errorDisplayMillis);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Help messages are shown like errors, but the hint text is not restored afterwards.
        showError(helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        showError(context.getResources().getString(R.string.fingerprint_not_recognized));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // Cancels any pending colour and icon restore left by an earlier error before the success
        // text is shown.
        errorView.removeCallbacks(showDefaultHintRunnable);
        errorView.setVisibility( View.VISIBLE);
        errorView.setTextColor(ChatUtils.getAttributeColor(errorView.getContext(), R.attr.fingerprintTextColor));
        errorView.setText(errorView.getResources().getString(R.string.fingerprint_success));

        // The success text stays visible for successDelayMillis, 800 ms by default, before the
        // callback is told that it was dismissed.
        iconView.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onSuccessDismissed();
            }
        }, successDelayMillis);
    }
}
