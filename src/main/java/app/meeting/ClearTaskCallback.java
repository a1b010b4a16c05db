/*
 * Lets a TaskManager's clearTask be passed where a Kotlin Function0 is expected. The manager is
 * fixed at construction, and each invoke calls it once.
 */
package app.meeting;

import app.tasks.TaskManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears the target's task and returns Unit.
 */
public final class ClearTaskCallback implements Function0 {
  public final TaskManager target;

  public ClearTaskCallback(TaskManager target) {
    this.target = target;
  }

  @Override
  public Object invoke() {
    target.clearTask();
    return Unit.INSTANCE;
  }
}
