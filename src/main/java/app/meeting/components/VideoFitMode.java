package app.meeting.components;

import androidx.annotation.NonNull;

import re0.EnumEntries;
import re0.EnumEntriesKt;

public enum VideoFitMode {
   FIT,

   FILL;

   /**
    * Built once from values(), so getEntries returns the same list on every call.
    */
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   @NonNull
   public static EnumEntries<VideoFitMode> getEntries() {
      return entries;
   }
}
