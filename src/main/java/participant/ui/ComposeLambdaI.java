/*
 * A Compose content function that forwards the Composer and the Integer argument to
 * ParticipantComposables.composeLambdaIContent and returns its result.
 */
package participant.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeLambdaI implements Function2 {
  public ComposeLambdaI() {
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    return ParticipantComposables.composeLambdaIContent((Composer) composer, (Integer) changed);
  }

  public ComposeLambdaI(int i) {
  }
}
