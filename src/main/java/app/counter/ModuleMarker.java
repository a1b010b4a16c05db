/*
 * Has no fields or behaviour beyond two constructors, and the int one ignores its argument.
 */
package app.counter;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ModuleMarker {
   public static final int $stable = 0;

   public ModuleMarker() {
   }

   public ModuleMarker(int i) {
   }
}
