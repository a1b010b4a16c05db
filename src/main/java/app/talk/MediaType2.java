/*
 * Tags each media kind with a short key given in its constant and an API name derived from the
 * constant's own name in lower case.
 */
package app.talk;

import java.util.Locale;

import androidx.annotation.NonNull;

public enum MediaType2 {
   AUDIO("A"),
   VIDEO("V"),
   SS("SS");

   @NonNull
   private final String apiName;
   @NonNull
   private final String shortKey;

   @NonNull
   public final String getApiName() {
      return this.apiName;
   }

   @NonNull
   public final String getShortKey() {
      return this.shortKey;
   }

   private MediaType2(String shortKey) {
      this.shortKey = shortKey;
      String name = this.name();
      Locale locale = Locale.ENGLISH;
      this.apiName = name.toLowerCase(locale);
   }
}
