package crypto.keyset;

import com.google.errorprone.annotations.Immutable;

/**
 * KeyAccess is used to restrict access to cryptographic keys.
 */
@Deprecated
@Immutable
public final class KeyAccess {
  /**
   * Public and final, so the grant is fixed at construction and readable without the getter.
   */
  public final boolean canAccess;

  public KeyAccess(boolean canAccess) {
    this.canAccess = canAccess;
  }

  /** @return a {@link KeyAccess} that doesn't allow access to any cryptographic keys */
  public static KeyAccess noAccess() {
    // No access here still passes checkAccess for keys that are not restricted.
    return new KeyAccess(false);
  }

  /** @return a {@link KeyAccess} that allows access to all cryptographic keys */
  public static KeyAccess fullAccess() {
    return new KeyAccess(true);
  }

  public boolean getCanAccess() {
    return this.canAccess;
  }
}
