package app.res3;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import app.files.FileUtilsKt;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A voice-message config sent through a Parcel comes back field for field (write and read order agree), and its maximum duration reads in its own unit. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMsgConfigTest {
    @Test
    public void parcelRoundTrip() {
        VoiceMsgConfig config = new VoiceMsgConfig("auth", new File("/tmp/v"), false, 30, 5L, 7L, false,
                8000, 1, 6, VoiceMsgConfig.AudioFormat.WAV, 64);
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(config, VoiceMsgConfig.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void aMaximumDurationOfHoursReadsInHours() {
        assertEquals("2 hours ", FileUtilsKt.formatDuration(RuntimeEnvironment.getApplication(), 7_200_000L));
    }
}
