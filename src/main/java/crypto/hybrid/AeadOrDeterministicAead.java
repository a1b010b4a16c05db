/*
 * Wraps exactly one of a Tink Aead or DeterministicAead, chosen by the constructor, and sends
 * encrypt and decrypt to it; the other field is left null.
 */
package crypto.hybrid;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;

/** This is a wrapper for AEAD or DeterministicAEAD. */
public class AeadOrDeterministicAead {
  public final Aead aead;
  public final DeterministicAead deterministicAead;

  public AeadOrDeterministicAead(Aead aead) {
    this.aead = aead;
    this.deterministicAead = null;
  }

  public AeadOrDeterministicAead(DeterministicAead deterministicAead) {
    this.aead = null;
    this.deterministicAead = deterministicAead;
  }

  public byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
      throws GeneralSecurityException {
    // A non-null aead takes precedence; otherwise the deterministic primitive is used, which
    // produces the same ciphertext for the same plaintext and associated data.
    if (aead != null) {
      return aead.decrypt(ciphertext, associatedData);
    } else {
      return deterministicAead.decryptDeterministically(ciphertext, associatedData);
    }
  }

  public byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
      throws GeneralSecurityException {
    if (aead != null) {
      return aead.encrypt(plaintext, associatedData);
    } else {
      return deterministicAead.encryptDeterministically(plaintext, associatedData);
    }
  }
}
