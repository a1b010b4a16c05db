/*
 * A Compose content function that forwards the Composer and the Integer argument to
 * ParticipantComposables.composeLambdaGContent and returns its result.
 */
package participant.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeLambdaG implements Function2 {
  public ComposeLambdaG() {
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    return ParticipantComposables.composeLambdaGContent((Composer) composer, (Integer) changed);
  }

  public ComposeLambdaG(int i) {
  }
}
