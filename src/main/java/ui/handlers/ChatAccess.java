/*
 * Lists three chat access values, from no chat to guest chat. getEntries returns the constants in
 * declaration order, cached once in $ENTRIES.
 */
package ui.handlers;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChatAccess {
   NO_CHAT,
   ORG_CHAT,
   GUEST_CHAT;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<ChatAccess> getEntries() {
      return $ENTRIES;
   }
}
