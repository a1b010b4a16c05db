/*
 * Pairs two ints with a string key that is built once in the constructor; toString and getKey both
 * return that same key.
 */
package app.talk;

import androidx.annotation.NonNull;

public final class IndexPair {
   public final int first;
   public final int second;
   @NonNull
   public final String key;

   @NonNull
   public final String getKey() {
      return this.key;
   }

   public final int getSecond() {
      return this.second;
   }

   public final int getFirst() {
      return this.first;
   }

   public IndexPair(int first, int second) {
      this.first = first;
      this.second = second;
      StringBuilder sb = new StringBuilder();
      // The key uses first minus one while the field keeps first unchanged, so new IndexPair(3, 5)
      // has getFirst 3 but key "2-5"; a first of 0 gives "-1-5".
      sb.append(first - 1);
      sb.append("-");
      sb.append(second);
      this.key = sb.toString();
   }

   @Override
   @NonNull
   public String toString() {
      return this.key;
   }
}
