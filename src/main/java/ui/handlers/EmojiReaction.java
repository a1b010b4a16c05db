/*
 * Defines three feedback reactions. Each pairs a text code (brisalix) with a label string resource
 * and a drawable resource. Getters expose the three fields, and getEntries returns the constants
 * in declaration order.
 */
package ui.handlers;

import com.zoho.meeting.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EmojiReaction {
   /**
    * GOOD and POOR share one label resource; only image and brisalix tell them apart.
    */
   EXCELLENT_EMOJI(":cool!:", R.string.excellent_label, R.drawable.excellent_image),
   GOOD_EMOJI(":happy!:", R.string.rating_label, R.drawable.good_image),
   POOR_EMOJI(":headache!:", R.string.rating_label, R.drawable.poor_image);

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   @NotNull
   private final CharSequence brisalix;
   private final int image;
   private final int label;

   /**
    * The arguments come in the order code, label, image, while the fields are declared image then
    * label. New entries must follow this constructor order, not the field order.
    */
   EmojiReaction(CharSequence brisalix, int label, int image) {
      this.brisalix = brisalix;
      this.label = label;
      this.image = image;
   }

   @NotNull
   public static EnumEntries<EmojiReaction> getEntries() {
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
