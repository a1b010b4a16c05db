package crypto.hybrid;

import java.security.GeneralSecurityException;

import vt.i_2;

/** This is a wrapper for AEAD or DeterministicAEAD. */
public class AeadOrDeterministicAead {
  public final vt.b_2 aead;
  public final i_2 deterministicAead;

  /**
   * Exactly one of aead and deterministicAead is non-null; the constructor chosen decides which
   * path encrypt and decrypt take.
   */
  public AeadOrDeterministicAead(vt.b_2 aead) {
    this.aead = aead;
    this.deterministicAead = null;
  }

  public AeadOrDeterministicAead(i_2 deterministicAead) {
    this.aead = null;
    this.deterministicAead = deterministicAead;
  }

  /**
   * Decrypts with whichever primitive was supplied; a ciphertext from one kind cannot be opened by
   * the other.
   */
  public byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
      throws GeneralSecurityException {
    if (aead != null) {
      return aead.b(ciphertext, associatedData);
    } else {
      return deterministicAead.a(ciphertext, associatedData);
    }
  }

  public byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
      throws GeneralSecurityException {
    if (aead != null) {
      return aead.a(plaintext, associatedData);
    } else {
      return deterministicAead.b(plaintext, associatedData);
    }
  }
}
