/*
 * Exposes one shared INSTANCE, built through the int constructor, which ignores its argument. The
 * class holds no state of its own.
 */
package app.counter;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SingletonHolder {
   public static final int $stable = 0;
   @NotNull
   public static final SingletonHolder INSTANCE = new SingletonHolder(0);

   public SingletonHolder() {
   }

   public SingletonHolder(int i) {
   }
}
