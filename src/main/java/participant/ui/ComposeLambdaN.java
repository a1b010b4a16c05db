/*
 * A three-argument Compose content function that casts the scope to z2_2 and the others to
 * Composer and Integer. It returns ParticipantComposables.composeLambdaNContent's result.
 */
package participant.ui;

import androidx.compose.foundation.layout.z2_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ComposeLambdaN implements Function3 {
  public ComposeLambdaN() {
  }

  @Override
  public Object invoke(Object scope, Object composer, Object changed) {
    return ParticipantComposables.composeLambdaNContent((z2_2) scope, (Composer) composer, (Integer) changed);
  }

  public ComposeLambdaN(int i) {
  }
}
