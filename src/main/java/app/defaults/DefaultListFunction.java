/*
 * Supplies a Function0 whose invoke, on each call, returns the result of
 * WebViewV1Kt.createVisibleState.
 */
package app.defaults;

import kotlin.jvm.functions.Function0;

public final class DefaultListFunction implements Function0 {
   public DefaultListFunction() {
   }

   @Override
   public final Object invoke() {
      return WebViewV1Kt.createVisibleState();
   }

   public DefaultListFunction(int i) {
   }
}
