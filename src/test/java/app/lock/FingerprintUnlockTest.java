package app.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** With a sensor, an enrolled finger and the permission, a recognized touch shows the success text, then unlocks. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintUnlockTest {
    @Test
    public void recognizedFingerUnlocksAfterSuccessText() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        FingerprintManager fm = app.getSystemService(FingerprintManager.class);
        ShadowFingerprintManager sensor = Shadow.extract(fm);
        sensor.setIsHardwareDetected(true);
        sensor.setHasEnrolledFingerprints(true);
        Activity screen = Robolectric.setupActivity(Activity.class);
        LinearLayout prompt = new LinearLayout(screen);
        ImageView icon = new ImageView(screen);
        TextView error = new TextView(screen);
        prompt.addView(icon);
        prompt.addView(error);
        screen.setContentView(prompt); // attached views run their posted actions
        FingerprintHelper helper = new FingerprintHelper(fm, icon, error, app);
        boolean[] unlocked = {false};
        helper.setCallback(new FingerprintHelper.FingerprintCallback() {
            public void onUnavailable() { throw new AssertionError("unavailable"); }
            public void onSuccessDismissed() { unlocked[0] = true; }
            public void onReset() { }
        });
        helper.startListening(null);
        sensor.authenticationSucceeds();
        assertEquals(app.getString(com.zoho.chat.R.string.fingerprint_success), error.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FingerprintHelper.successDelayMillis));
        assertTrue(unlocked[0]);
    }
}
