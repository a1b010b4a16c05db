/*
 * Fills a required Function0 slot where nothing should happen.
 */
package app.meeting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Does nothing and returns Unit.
 */
public final class NoOpCallback implements Function0 {
  public NoOpCallback() {
  }

  @Override
  public Object invoke() {
    return Unit.INSTANCE;
  }

  /**
   * The int argument is ignored.
   */
  public NoOpCallback(int i) {
  }
}
