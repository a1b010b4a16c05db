/*
 * Enumerates video resolutions as width and height pairs, with INVALID at 0 by 0, and formats each
 * as "width x height".
 */
package app.talk;

import androidx.annotation.NonNull;

public enum VideoQuality {
   INVALID(0, 0),
   LD(320, 240),
   LD_WIDE(320, 180),
   SD(640, 480),
   SD_WIDE(640, 360),
   HD(960, 720),
   HD_WIDE(1280, 720);

   private final int height;
   private final int width;

   public final int getHeight() {
      return this.height;
   }

   public final int getWidth() {
      return this.width;
   }

   /**
    * Arguments come in width, height order, so LD(320, 240) is 320 wide and 240 high and prints as
    * "320 x 240".
    */
   private VideoQuality(int width, int height) {
      this.width = width;
      this.height = height;
   }

   @Override
   @NonNull
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(this.width);
      sb.append(" x ");
      sb.append(this.height);
      return sb.toString();
   }
}
