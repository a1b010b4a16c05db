package crypto.hybrid;

import crypto.hybrid.b_2;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.interfaces.RSAPrivateKey;

import javax.crypto.Cipher;

import qu.d0_2;

import vt.j_2;

/**
 * Hybrid decryption: RSA is used as key encapsulation method, and an AEAD derived from the
 * encapsulated secret decrypts the arbitrarily long payload.
 */
public final class RsaHybridDecrypt implements j_2 {
  public final RSAPrivateKey recipientPrivateKey;
  public final String hkdfHmacAlgo;
  public final byte[] hkdfSalt;
  public final yt.a_2 aeadFactory;

  /**
   * Constructor for RsaHybridDecrypt.
   *
   * @param recipientPrivateKey the recipient's RSA private key.
   * @param hkdfHmacAlgo HMAC algorithm used by HKDF, e.g. HmacSha256.
   * @param hkdfSalt used for key derivation.
   * @param aeadFactory factory leveraging the derived secret to produce AEAD primitive.
   */
  public RsaHybridDecrypt(
      final RSAPrivateKey recipientPrivateKey,
      String hkdfHmacAlgo,
      final byte[] hkdfSalt,
      yt.a_2 aeadFactory)
      throws GeneralSecurityException {
    // Checks the modulus before any field is set, so a rejected key leaves no instance behind.
    b_2.e(recipientPrivateKey.getModulus());
    this.recipientPrivateKey = recipientPrivateKey;
    this.hkdfSalt = hkdfSalt;
    this.hkdfHmacAlgo = hkdfHmacAlgo;
    this.aeadFactory = aeadFactory;
  }

  @Override
  public byte[] b(final byte[] ciphertext, final byte[] contextInfo)
      throws GeneralSecurityException {
    // The ciphertext starts with the RSA-encapsulated key, whose length is fixed by the modulus;
    // the AEAD ciphertext is whatever follows.
    int encodedKeyLen = b_2.a(recipientPrivateKey.getModulus());
    // Shorter input cannot even hold the encapsulated key, so it is rejected before slicing.
    if (ciphertext.length < encodedKeyLen) {
      throw new GeneralSecurityException(
          String.format(
              "Ciphertext must be of at least size %d bytes, but got %d",
              encodedKeyLen, ciphertext.length));
    }
    ByteBuffer buf = ByteBuffer.wrap(ciphertext);
    byte[] encodedKey = new byte[encodedKeyLen];
    buf.get(encodedKey);
    // No padding is used, so the decrypted block is the raw secret and must match, byte for byte,
    // what the encrypting side fed into HKDF.
    Cipher rsa = Cipher.getInstance("RSA/ECB/NoPadding");
    rsa.init(Cipher.DECRYPT_MODE, recipientPrivateKey);
    byte[] keyBytes = rsa.doFinal(encodedKey);
    // The contextInfo here must equal the one used at encryption, or the derived key differs and
    // AEAD decryption fails.
    final byte[] aeadKey =
        d0_2.b(
            hkdfHmacAlgo,
            keyBytes,
            hkdfSalt,
            contextInfo,
            aeadFactory.b());

    final vt.b_2 aead = aeadFactory.a(aeadKey);
    // Everything after the encapsulated key is the AEAD ciphertext; an empty remainder is passed
    // on unchanged.
    byte[] ciphertextCopy = new byte[buf.remaining()];
    buf.get(ciphertextCopy);
    return aead.b(ciphertextCopy, b_2.a);
  }
}
