/*
 * Looks up the value bound to a typed LocalKey and returns it as that key's type.
 */
package compose.state;

import org.jetbrains.annotations.NotNull;

public interface LocalReader {
   <T> T read(@NotNull LocalKey<T> key);
}
