package compose.state;

import pi0.NotNull;

public interface LocalReader {
   <T> T read(@NotNull LocalKey<T> key);
}
