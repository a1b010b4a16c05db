/*
 * A LocalKey subclass that only passes its initializer to LocalKey. Both constructors do the same
 * thing, and the second one ignores its int.
 */
package compose.state;

import g4.x5_2;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

@x5_2
public final class LazyLocalKey<T> extends LocalKey<T> {
   public static final int $stable = 0;

   public LazyLocalKey(@NotNull Function0<? extends T> initializer) {
      super(initializer);
   }

   public LazyLocalKey(Function0 initializer, int i) {
      super(initializer);
   }
}
