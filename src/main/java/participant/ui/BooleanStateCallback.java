package participant.ui;

import kotlin.jvm.functions.Function0;

import w4.e0_2;

/**
 * Reports whether any value in the wrapped state map is true.
 */
public final class BooleanStateCallback implements Function0 {
  public final e0_2 states;

  public BooleanStateCallback(e0_2 states) {
    this.states = states;
  }

  /**
   * Returns a boxed Boolean that is true only if at least one entry maps to true; an empty map
   * gives false.
   */
  @Override
  public Object invoke() {
    return states.containsValue(true);
  }
}
