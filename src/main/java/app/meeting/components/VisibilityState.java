/*
 * Defines two constants, Show and Hide. getEntries returns them in declaration order from a list
 * built once when the class loads.
 */
package app.meeting.components;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VisibilityState {
   Show,

   Hide;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   @NonNull
   public static EnumEntries<VisibilityState> getEntries() {
      return entries;
   }
}
