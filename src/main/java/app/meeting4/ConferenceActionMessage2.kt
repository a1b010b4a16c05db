/*
 * A serializable message made of five nullable fields, with hand-written equality, hashing and
 * string form.
 */
package app.meeting4

import kotlinx.serialization.Serializable

/**
 * Equality compares all five fields, and two nulls count as equal.
 */
@Serializable class ConferenceActionMessage2(val actionUserId: String?, val module: String?, val conferenceId: String?, val messageTime: Long?, val actionId: String?) { companion object;  override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is ConferenceActionMessage2) return false; if (actionUserId != other.actionUserId) return false; if (module != other.module) return false; if (conferenceId != other.conferenceId) return false; if (messageTime != other.messageTime) return false; if (actionId != other.actionId) return false; return true; }

  /**
   * The hash is the usual 31-multiplier fold over the fields, with each null counting as 0. For
   * example, if every field is null the result is 0.
   */
  override fun hashCode(): Int { var r = if (actionUserId != null) actionUserId.hashCode() else 0; r *= 31; r += if (module != null) module.hashCode() else 0; r *= 31; r += if (conferenceId != null) conferenceId.hashCode() else 0; r *= 31; r += if (messageTime != null) messageTime.hashCode() else 0; r *= 31; r += if (actionId != null) actionId.hashCode() else 0; return r; }

  /**
   * The fields print in a different order from the constructor, with conferenceId first.
   */
  override fun toString(): String { return "{conferenceId=" + conferenceId + ", actionUserId=" + actionUserId + ", messageTime=" + messageTime + ", module=" + module + ", actionId=" + actionId + "}"; }}
