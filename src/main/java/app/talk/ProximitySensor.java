/*
 * Wraps the device's default proximity sensor and keeps a near flag updated from its events. start
 * or startWithDelay looks the sensor up lazily through initialize and registers this object as its
 * listener; stop unregisters it. Each event sets near when the reading is below the sensor's
 * maximum range, then runs the optional callback, which can read the new value through isNear. The
 * ThreadChecker makes isNear, start, startWithDelay, stop and both listener callbacks fail if they
 * are not all called on one thread.
 */
package app.talk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.webrtc.ThreadUtils;

public class ProximitySensor implements SensorEventListener {
   public static final String TAG = "AppRTCProximitySensor";
   /**
    * Run after every sensor event, whether or not near changed; null is allowed and skipped.
    */
   public final Runnable callback;
   public final ThreadUtils.ThreadChecker threadChecker;
   public final SensorManager sensorManager;
   /**
    * Null until initialize finds a proximity sensor; it stays null on devices without one, which
    * makes start return false and stop do nothing.
    */
   public Sensor sensor;
   /**
    * Last result computed by onSensorChanged; false until the first event arrives.
    */
   public boolean near;

   public static ProximitySensor create(Context context, Runnable sensorStateListener) {
      return new ProximitySensor(context, sensorStateListener);
   }

   public ProximitySensor(Context context, Runnable sensorStateListener) {
      this.threadChecker = new ThreadUtils.ThreadChecker();
      this.sensor = null;
      this.near = false;
      ThreadGuards.threadInfo();
      this.callback = sensorStateListener;
      this.sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
   }

   /**
    * A cached sensor returns true at once; a failed lookup returns false and leaves sensor null,
    * so a later call tries again.
    */
   public final boolean initialize() {
      if (this.sensor != null) {
         return true;
      } else {
         this.sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
         if (this.sensor == null) {
            return false;
         } else {
            this.logSensorInfo();
            return true;
         }
      }
   }

   // Reads the sensor's properties; the values are not kept.
   public final void logSensorInfo() {
      if (this.sensor != null) {
         this.sensor.getName();
         this.sensor.getVendor();
         this.sensor.getPower();
         this.sensor.getResolution();
         this.sensor.getMaximumRange();
         this.sensor.getMinDelay();
         this.sensor.getStringType();
         this.sensor.getMaxDelay();
         this.sensor.getReportingMode();
         this.sensor.isWakeUpSensor();
      }
   }

   public boolean isNear() {
      this.threadChecker.checkIsOnValidThread();
      return this.near;
   }

   /**
    * SENSOR_DELAY_NORMAL is the slowest standard rate SensorManager accepts.
    */
   public boolean start() {
      return this.startWithDelay(SensorManager.SENSOR_DELAY_NORMAL);
   }

   public boolean startWithDelay(int delayType) {
      this.threadChecker.checkIsOnValidThread();
      ThreadGuards.threadInfo();
      // The result is false both when no sensor exists and when registerListener refuses the
      // registration.
      return !this.initialize() ? false : this.sensorManager.registerListener(this, this.sensor, delayType);
   }

   public void stop() {
      this.threadChecker.checkIsOnValidThread();
      ThreadGuards.threadInfo();
      // Checking sensor first lets stop be called safely even when start never found a sensor.
      if (this.sensor != null) {
         this.sensorManager.unregisterListener(this, this.sensor);
      }

   }

   @Override
   public final void onAccuracyChanged(Sensor sensor, int accuracy) {
      this.threadChecker.checkIsOnValidThread();
      // Only the proximity sensor is registered, so this listener expects accuracy changes for
      // that type alone.
      ThreadGuards.assertIsTrue(sensor.getType() == Sensor.TYPE_PROXIMITY);
   }

   @Override
   public final void onSensorChanged(SensorEvent event) {
      this.threadChecker.checkIsOnValidThread();
      ThreadGuards.assertIsTrue(event.sensor.getType() == Sensor.TYPE_PROXIMITY);
      // With a sensor whose maximum range is 5.0, a reading of 0.0 sets near to true while a
      // reading of exactly 5.0 sets it to false, because the comparison is strict.
      if (event.values[0] < this.sensor.getMaximumRange()) {
         this.near = true;
      } else {
         this.near = false;
      }

      // The callback runs after near is updated, so isNear called from inside it already sees the
      // new value.
      if (this.callback != null) {
         this.callback.run();
      }

      ThreadGuards.threadInfo();
      float value = event.values[0];
   }
}
