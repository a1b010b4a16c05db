/*
 * A Compose content function that forwards the Composer and the Integer argument to
 * ParticipantComposables.composeLambdaAContent and returns its result.
 */
package participant.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeLambdaA implements Function2 {
  public ComposeLambdaA() {
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    return ParticipantComposables.composeLambdaAContent((Composer) composer, (Integer) changed);
  }

  public ComposeLambdaA(int i) {
  }
}
