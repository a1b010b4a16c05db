/*
 * Lists six chat role values in three groups (plain, NEW_ and RETRY_), each with a participant and
 * a coorganizer form. getEntries returns them in declaration order.
 */
package ui.handlers;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChatRole {
   PARTICIPANT_CHAT,
   COORGANIZER_CHAT,
   NEW_PARTICIPANT_CHAT,
   NEW_COORGANIZER_CHAT,
   RETRY_PARTICIPANT_CHAT,
   RETRY_COORGANIZER_CHAT;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<ChatRole> getEntries() {
      return $ENTRIES;
   }
}
