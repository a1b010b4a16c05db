/*
 * Keeps LocalKey-to-value entries in a map filled at construction from one required pair plus any
 * further pairs. contains, get and set then query and update that map directly.
 */
package compose.state;

import ge0.Pair;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

import w4.e0_2;

@StabilityInferred(parameters = 1)
public final class MutableLocalMap extends LocalBase {
   public static final int $stable = 0;
   @NotNull
   public final e0_2<LocalKey<?>, Object> map;

   public MutableLocalMap(@NotNull Pair<? extends LocalKey<?>, ? extends Object> pair, @NotNull Pair<? extends LocalKey<?>, ? extends Object>... pairs) {
      super(0);
      this.map = new e0_2<>();
      this.map.put(pair.first, pair.second);
      // MapsKt.toMap keeps the last value when the vararg pairs repeat a key.
      this.map.putAll(MapsKt.toMap(pairs));
   }

   @Override
   public boolean contains(@NotNull LocalKey<?> key) {
      return this.map.containsKey(key);
   }

   @Override
   @Nullable
   public <T> T get(@NotNull LocalKey<T> key) {
      Object value = this.map.get(key);
      // The unchecked cast assumes each key holds a value of its own type. set's generic signature
      // enforces that, but the constructor pairs take any Object and are not checked. A null value
      // comes back as null.
      return value == null ? null : (T)value;
   }

   @Override
   public <T> void set(@NotNull LocalKey<T> key, T value) {
      this.map.put(key, value);
   }
}
