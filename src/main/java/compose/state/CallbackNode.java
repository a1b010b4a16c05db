/*
 * Wraps a function that receives a LocalReader, and dispatch hands the reader straight to it.
 * inspectorInfo only goes to the superclass constructor. Equality and hashing look at the wrapped
 * callback alone, so two nodes built around the same function object count as equal whatever
 * inspector info they carry.
 */
package compose.state;

import androidx.compose.ui.platform.t2_2;
import androidx.compose.ui.platform.u2_2;

import g4.x5_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@x5_2
public final class CallbackNode extends u2_2 implements CallbackListener {
   @NotNull
   public final Function1<LocalReader, Unit> callback;

   public CallbackNode(@NotNull Function1<? super LocalReader, Unit> callback, @NotNull Function1<? super t2_2, Unit> inspectorInfo) {
      super(inspectorInfo);
      this.callback = (Function1<LocalReader, Unit>)callback;
   }

   @NotNull
   public final Function1<LocalReader, Unit> getCallback() {
      return this.callback;
   }

   @Override
   public void dispatch(@NotNull LocalReader localReader) {
      this.callback.invoke(localReader);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      boolean result;
      // This compares references, so two separate lambdas with identical code are still unequal.
      if (other instanceof CallbackNode && ((CallbackNode)other).callback == this.callback) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Equal nodes share one callback object, so they always produce the same hash.
      return this.callback.hashCode();
   }
}
