/*
 * A Compose content function that forwards the Composer and the Integer argument to
 * ParticipantComposables.composeLambdaEContent and returns its result.
 */
package participant.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeLambdaE implements Function2 {
  public ComposeLambdaE() {
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    return ParticipantComposables.composeLambdaEContent((Composer) composer, (Integer) changed);
  }

  public ComposeLambdaE(int i) {
  }
}
