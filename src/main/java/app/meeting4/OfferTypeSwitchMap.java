/*
 * Maps each ConnectionStatus ordinal to a switch case number: OFFER maps to 1 and every other
 * status stays 0.
 */
package app.meeting4;

public abstract class OfferTypeSwitchMap {
   public static final int[] $SwitchMap$app$meeting4$MeetingMode;

   static {
      int[] values = new int[ConnectionStatus.values().length];

      try {
         values[ConnectionStatus.OFFER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$app$meeting4$MeetingMode = values;
   }
}
