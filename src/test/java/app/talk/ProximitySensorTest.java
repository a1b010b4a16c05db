/*
 * Runs ProximitySensor under Robolectric: start fails while the SensorManager has no proximity
 * sensor, then succeeds once a shadow sensor with a maximum range of 5 is registered. Readings are
 * then pushed to the registered listeners, and isNear plus the callback count show how each
 * reading was judged.
 */
package app.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The near/far rule the audio router uses to move the call to the earpiece when the phone is at the ear. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProximitySensorTest {
    @Test
    public void readingBelowMaximumRangeIsNear() {
        Context context = RuntimeEnvironment.getApplication();
        AtomicInteger calls = new AtomicInteger();
        // The callback counts the readings the sensor passes on; the test expects one call per
        // reading sent.
        ProximitySensor proximity = new ProximitySensor(context, calls::incrementAndGet);
        assertFalse(proximity.start()); // no sensor on the device yet

        // The sensor must be added to the shadow SensorManager before start is called again on the
        // same object, or start keeps returning false.
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        // The maximum range of 5 sets the threshold: a reading of 0 is below it and counts as
        // near, while a reading of exactly 5 is not below it and counts as far.
        shadowOf(sensor).setMaximumRange(5f);
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(manager).addSensor(sensor);
        assertTrue(proximity.start());

        // The isNear assertion right after relies on listeners getting the event before this call
        // returns.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {0f}).build());
        assertTrue(proximity.isNear());
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {5f}).build());
        assertFalse(proximity.isNear());
        // Two readings, near and then far, give two callback calls.
        assertEquals(2, calls.get());
    }
}
