/*
 * Encrypts bytes with the public half of an RSA pair kept under one keystore alias. encrypt asks
 * getPublicKey for the key, which creates the 2048-bit pair on first use and afterwards reads it
 * back from the keystore.
 */
package com.zoho.accounts.zohoaccounts;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * The SDK's RSA key pair, kept in the Android keystore: data for the accounts server is encrypted
 * with its public key (RSA/PKCS#1, Base64 without line breaks).
 */
public final class CryptoUtil {
    private static final String KEY_ALIAS = "iamoauthlib_rsa";

    private CryptoUtil() {
    }

    public static String encrypt(byte[] data) throws Exception {
        // With a 2048-bit key and PKCS#1 v1.5 padding, data can be at most 245 bytes (256 minus
        // 11), and the 256-byte output becomes 344 Base64 characters.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, getPublicKey());
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }

    private static PublicKey getPublicKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The keystore must be loaded before it can be queried; null means no password.
        keyStore.load(null);
        // On first use the generated pair is stored under the alias itself, so later calls take
        // the other branch.
        if (!keyStore.containsAlias(KEY_ALIAS)) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            generator.initialize(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setKeySize(2048)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .build());
            return generator.generateKeyPair().getPublic();
        }
        // An existing pair's public key comes from its certificate.
        return keyStore.getCertificate(KEY_ALIAS).getPublicKey();
    }
}
