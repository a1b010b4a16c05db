/*
 * Zero-argument function that returns the result of BreakOutRoomDetails.Holder.get() each time it
 * is invoked.
 */
package app.image.source;

import kotlin.jvm.functions.Function0;

public final class ProviderFunction implements Function0 {
  public ProviderFunction() {}

  public ProviderFunction(int i) {}

  @Override
  public Object invoke() {
    return BreakOutRoomDetails.Holder.get();
  }
}
