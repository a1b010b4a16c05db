/*
 * Offers record methods that pair a name, a ShortCode, a count or nothing with a callback object.
 * Every body is empty, so no call stores state or invokes the callback.
 */
package app.reporting;

import app.route.ShortCode;

public class EventRecorder {
   public EventRecorder() {
   }

   public void recordNamed(String name, Object callback) {
   }

   public void recordWithContext(ShortCode code, Object callback) {
   }

   public void recordSimple(Object callback) {
   }

   public void recordCount(Integer count, Object callback) {
   }

   public void recordValue(Object callback) {
   }

   /**
    * Takes twelve arguments, all ignored, so a null ShortCode or callback is accepted.
    */
   public void recordFull(ShortCode code, Object callback, String third, String fourth, String fifth, String sixth, Object seventh, String eighth, String ninth, String tenth, String eleventh, String twelfth) {
   }

   /**
    * The int argument is unused and builds the same empty instance.
    */
   public EventRecorder(int i) {
   }
}
