/*
 * A Compose content function that forwards the Composer and the Integer argument to
 * ParticipantComposables.composeLambdaJContent and returns its result.
 */
package participant.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeLambdaJ implements Function2 {
  public ComposeLambdaJ() {
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    return ParticipantComposables.composeLambdaJContent((Composer) composer, (Integer) changed);
  }

  public ComposeLambdaJ(int i) {
  }
}
