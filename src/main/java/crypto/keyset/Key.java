package crypto.keyset;

import com.google.errorprone.annotations.Immutable;

import com.google.crypto.tink.KeyTemplate;

/**
 * Specifies a cryptographic key.
 */
@Deprecated
@Immutable
public interface Key {

  /**
   * Returns true if using this key requires a {@link KeyAccess} that allows access.
   */
  boolean isRestricted();

  /**
   * Returns the template of this key.
   */
  KeyTemplate getTemplate();
}
