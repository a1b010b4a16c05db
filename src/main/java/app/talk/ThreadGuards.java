package app.talk;

/**
 * Thread and state checks used by the call helpers (ProximitySensor): a description of the calling
 * thread for the logs, and an assertion that fails loudly when a condition the caller relies on
 * does not hold.
 */
public final class ThreadGuards {
   private ThreadGuards() {
   }

   /** Throws AssertionError when the condition is false. */
   public static void assertIsTrue(boolean condition) {
      if (!condition) {
         throw new AssertionError("Expected condition to be true");
      }
   }

   /** Name and id of the calling thread, as "@[name=..., id=...]". */
   public static String threadInfo() {
      return "@[name=" + Thread.currentThread().getName() + ", id=" + Thread.currentThread().getId() + "]";
   }
}
