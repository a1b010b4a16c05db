/*
 * Zero-argument callback holding one Task; each invoke calls that Task's run method and returns
 * Unit.
 */
package session.view;

import tasks.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskRunner implements Function0 {

    public final Task task;

    public TaskRunner(Task task) {
        this.task = task;
    }

    @Override
    public final Object invoke() {
        task.run();
        return Unit.INSTANCE;
    }
}
