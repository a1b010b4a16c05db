package app.res3;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A voice-message config sent through a Parcel comes back field for field (write and read order agree). */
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
}
