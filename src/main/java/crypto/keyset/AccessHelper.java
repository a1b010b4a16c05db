package crypto.keyset;

import com.google.errorprone.annotations.Immutable;

/**
 * Helper class to get a {@link KeyAccess}.
 */
@Deprecated
@Immutable
public final class AccessHelper {

  /** @return a {@link KeyAccess} that allows access to all cryptographic keys */
  public static KeyAccess fullAccess() {
    // Same as KeyAccess.fullAccess(): each call returns a new instance granting access to every
    // key.
    return KeyAccess.fullAccess();
  }

}
