/*
 * Lists two chat roles, each built with a lowercase string. The constructor discards that string,
 * so no constant stores or exposes it.
 */
package ui.handlers;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RoleType {
   COORGANIZER("coorganizer"),
   PARTICIPANT("participant");

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   RoleType(String value) {
   }

   @NotNull
   public static EnumEntries<RoleType> getEntries() {
      return $ENTRIES;
   }
}
