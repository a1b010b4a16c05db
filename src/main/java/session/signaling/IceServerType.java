package session.signaling;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

/**
 * Identifies the type of an ICE server: STUN or TURN, each for AV and SS.
 */
public enum IceServerType {
  AV_STUN,
  SS_STUN,
  AV_TURN,
  SS_TURN;

  /**
   * Built once from values(), so getEntries returns this single shared list on every call.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NonNull
  public static EnumEntries<IceServerType> getEntries() {
    return $ENTRIES;
  }
}
