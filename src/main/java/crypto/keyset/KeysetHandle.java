package crypto.keyset;

import annotations.Immutable;

import com.google.crypto.tink.internal.z_2;

import java.security.GeneralSecurityException;

import keymgmt.KeyDataFactory;
import keymgmt.KeyTemplate;

import proto.KeyData;

/**
 * Holds a single {@link Key} together with its status and key id.
 *
 * <p>Restricted keys can only be read with a {@link KeyAccess} that allows access.
 */
@Deprecated
@Immutable
public class KeysetHandle {
  /**
   * The status of a key.
   */
  public enum KeyStatus {
    ENABLED,
    DISABLED,
    DESTROYED
  }

  public final Key key;
  public final KeyStatus status;
  public final int keyId;

  /**
   * Creates an enabled handle for {@code key}.
   */
  public KeysetHandle(Key key) {
    this.key = key;
    this.status = KeyStatus.ENABLED;
    // The id comes from z_2.c(), so two handles wrapping the same key get ids chosen
    // independently.
    this.keyId = z_2.c();
  }

  /**
   * Constructor.
   */
  public KeysetHandle(Key key, KeyStatus status, int keyId) {
    this.key = key;
    this.status = status;
    this.keyId = keyId;
  }

  /**
   * @return a {@link KeysetHandle} that wraps the provided key data.
   */
  @Deprecated
  public static KeysetHandle fromKeyData(KeyData keyData, KeyTemplate.OutputPrefixType outputPrefixType) {
    // The wrapped key is enabled and gets a fresh id; any status or id in keyData is not carried
    // over.
    return new KeysetHandle(
        new keys.ProtoKey(keyData, outputPrefixType));
  }

  /**
   * Creates a {@link KeysetHandle} from the provided {@link Key} and {@link KeyAccess}.
   *
   * @throws GeneralSecurityException if access is denied.
   */
  public static KeysetHandle fromKeyWithAccess(Key key, KeyAccess access)
      throws GeneralSecurityException {
    // The handle is built before the check, so a denied access throws and the handle is never
    // returned.
    KeysetHandle handle = new KeysetHandle(key);
    handle.checkAccess(access);
    return handle;
  }

  /**
   * Creates a {@link KeysetHandle} from the key data made for {@code template}.
   */
  public static KeysetHandle fromTemplate(KeyTemplate template)
      throws GeneralSecurityException {
    keys.ProtoKey protoKey = new keys.ProtoKey(
        KeyDataFactory.newKeyData(template),
        template.c());
    return new KeysetHandle(protoKey);
  }

  /**
   * Checks whether the provided access is sufficient to allow access to the key
   * in this handle.
   */
  public final void checkAccess(KeyAccess access)
      throws GeneralSecurityException {
    // Unrestricted keys skip the check entirely, so a null access is only dereferenced for
    // restricted keys.
    if (this.requiresAccess()) {
      if (!access.getCanAccess()) {
        throw new GeneralSecurityException("No access");
      }
    }
  }

  /**
   * Returns the keyId of the key contained in this handle.
   */
  public int getKeyId() {
    return keyId;
  }

  /**
   * Returns the key, if {@code access} allows it.
   */
  public Key getKey(KeyAccess access)
      throws GeneralSecurityException {
    checkAccess(access);
    return this.key;
  }

  /**
   * Queries the key's template, then always fails with a {@link NullPointerException}.
   */
  public KeyTemplate getTemplate() {
    // The template call runs for its side effects only, and the method then throws, so it never
    // returns normally.
    key.getTemplate();
    throw null;
  }

  /**
   * Returns the status of this key.
   */
  public KeyStatus getStatus() {
    return status;
  }

  /**
   * Returns true if this key requires an access in order to be
   * used.
   */
  public boolean requiresAccess() {
    // Delegates to the key on every call, so a null key fails here with a NullPointerException.
    return this.key.isRestricted();
  }
}
