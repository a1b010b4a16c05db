/*
 * A LocalBase with no entries. contains always returns false, and get, set and rejectSet each
 * throw IllegalStateException with an empty message. INSTANCE is the shared object.
 */
package compose.state;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class NoOpLocal extends LocalBase {
   public static final int $stable = 0;
   @NotNull
   public static final NoOpLocal INSTANCE = new NoOpLocal(0);

   public NoOpLocal() {
      super(0);
   }

   @Override
   public boolean contains(@NotNull LocalKey<?> key) {
      return false;
   }

   @Override
   public <T> T get(@NotNull LocalKey<T> key) {
      throw new IllegalStateException("");
   }

   @Override
   public void set(LocalKey key, Object value) {
      this.rejectSet(key, value);
      // rejectSet always throws, so execution never reaches this statement.
      throw null;
   }

   @NotNull
   public <T> Void rejectSet(@NotNull LocalKey<T> key, T value) {
      throw new IllegalStateException("");
   }

   public NoOpLocal(int i) {
      super(0);
   }
}
