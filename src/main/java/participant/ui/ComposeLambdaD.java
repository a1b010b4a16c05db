/*
 * A three-argument Compose content function that casts the scope to c_2 and the others to Composer
 * and Integer. It returns ParticipantComposables.composeLambdaDContent's result.
 */
package participant.ui;

import androidx.compose.foundation.lazy.c_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ComposeLambdaD implements Function3 {
  public ComposeLambdaD() {
  }

  @Override
  public Object invoke(Object scope, Object composer, Object changed) {
    return ParticipantComposables.composeLambdaDContent((c_2) scope, (Composer) composer, (Integer) changed);
  }

  public ComposeLambdaD(int i) {
  }
}
