package ui.handlers;

import com.zoho.meeting.AppResources;

import pi0.NotNull;

import re0.a_2;
import re0.c_2;

public enum EmojiReaction {
   /**
    * GOOD and POOR share one label resource; only image and brisalix tell them apart.
    */
   EXCELLENT_EMOJI(":cool!:", AppResources.StringIds.EXCELLENT_LABEL, AppResources.DrawableIds.EXCELLENT_IMAGE),
   GOOD_EMOJI(":happy!:", AppResources.StringIds.RATING_LABEL, AppResources.DrawableIds.GOOD_IMAGE),
   POOR_EMOJI(":headache!:", AppResources.StringIds.RATING_LABEL, AppResources.DrawableIds.POOR_IMAGE);

   private static final a_2 $ENTRIES = c_2.c(values());
   @NotNull
   private final CharSequence brisalix;
   private final int image;
   private final int label;

   /**
    * Parameter order is label then image, unlike the field declaration order.
    */
   EmojiReaction(CharSequence brisalix, int label, int image) {
      this.brisalix = brisalix;
      this.label = label;
      this.image = image;
   }

   @NotNull
   public static a_2<EmojiReaction> getEntries() {
      return $ENTRIES;
   }

   @NotNull
   public final CharSequence getBrisalix() {
      return this.brisalix;
   }

   public final int getImage() {
      return this.image;
   }

   public final int getLabel() {
      return this.label;
   }
}
