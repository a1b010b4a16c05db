/*
 * Abstract base holding one string value and serialized through TextValueSerializer; the
 * no-argument constructor gives an empty value.
 */
package app.meeting4;

import kotlinx.serialization.Serializable;

@Serializable(
   with = TextValueSerializer.class
)
public abstract class TextValue {
   public static final NetworkFlowHolder Companion = new NetworkFlowHolder(0);
   public final String value;

   public TextValue() {
      this.value = "";
   }

   public TextValue(String value) {
      this.value = value;
   }
}
