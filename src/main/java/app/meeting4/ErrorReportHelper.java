/*
 * Calls q on request with the result of gb0.l1_2.g(), then passes target and text to e0_2.p; a
 * null companion throws first.
 */
package app.meeting4;

import ab0.e0_2;

public abstract class ErrorReportHelper {
   public static void reportError(gb0.l1_2.a_2 companion, ab0.z_2 request, ab0.z_2 target, String text) {
      companion.getClass();
      request.q(gb0.l1_2.g());
      e0_2.p(target, text);
   }
}
