/*
 * Builds a LazyLocalKey from an initializer function through the key's constructor that ignores
 * its int argument.
 */
package compose.state;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class LazyLocalFactory {
   @NotNull
   public static final <T> LazyLocalKey<T> create(@NotNull Function0<? extends T> initializer) {
      return new LazyLocalKey<>(initializer, 0);
   }
}
