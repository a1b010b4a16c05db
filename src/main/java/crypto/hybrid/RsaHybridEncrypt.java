/*
 * Encrypts in two layers. Key bytes sized from the recipient's modulus by b_2.d are encrypted with
 * raw RSA to form an encapsulated key. The same key bytes, together with hkdfHmacAlgo, hkdfSalt,
 * contextInfo and the length from aeadFactory.b(), derive an AEAD key through d0_2.b. The result
 * is the encapsulated key followed by the AEAD ciphertext, which is the layout RsaHybridDecrypt
 * splits by modulus length.
 */
package crypto.hybrid;

import crypto.hybrid.b_2;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

import qu.d0_2;

import vt.k_2;

/**
 * Hybrid encryption: RSA is used as key encapsulation method, and an AEAD derived from the
 * encapsulated secret encrypts the arbitrarily long payload.
 */
public final class RsaHybridEncrypt implements k_2 {
  public final RSAPublicKey recipientPublicKey;
  public final String hkdfHmacAlgo;
  public final byte[] hkdfSalt;
  public final yt.a_2 aeadFactory;

  public RsaHybridEncrypt(
      final RSAPublicKey recipientPublicKey,
      String hkdfHmacAlgo,
      final byte[] hkdfSalt,
      yt.a_2 aeadFactory)
      throws GeneralSecurityException {
    // The modulus is checked by b_2.e at construction, so a rejected key fails here rather than on
    // the first encrypt call.
    b_2.e(recipientPublicKey.getModulus());
    this.recipientPublicKey = recipientPublicKey;
    this.hkdfHmacAlgo = hkdfHmacAlgo;
    this.hkdfSalt = hkdfSalt;
    this.aeadFactory = aeadFactory;
  }

  @Override
  public byte[] a(final byte[] plaintext, final byte[] contextInfo)
      throws GeneralSecurityException {
    byte[] keyBytes = b_2.d(recipientPublicKey.getModulus());

    // NoPadding applies raw RSA, which is why keyBytes is sized from the modulus before it is
    // encrypted.
    Cipher rsa = Cipher.getInstance("RSA/ECB/NoPadding");
    rsa.init(Cipher.ENCRYPT_MODE, recipientPublicKey);
    final byte[] encodedKey = rsa.doFinal(keyBytes);
    // The secret fed into the derivation is the unencrypted keyBytes; the receiver gets the same
    // bytes back by RSA-decrypting the encapsulated key.
    final byte[] aeadKey =
        d0_2.b(
            hkdfHmacAlgo,
            keyBytes,
            hkdfSalt,
            contextInfo,
            aeadFactory.b());

    final vt.b_2 aead = aeadFactory.a(aeadKey);
    // b_2.a is passed as associated data, and RsaHybridDecrypt passes the same value when it
    // decrypts.
    final byte[] ciphertext = aead.a(plaintext, b_2.a);

    // Prepend encodedKey to aeadCiphertext
    return ByteBuffer.allocate(encodedKey.length + ciphertext.length)
        .put(encodedKey)
        .put(ciphertext)
        .array();
  }
}
