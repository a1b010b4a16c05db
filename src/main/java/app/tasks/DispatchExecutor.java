package app.tasks;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} with an additional status query.
 */
public interface DispatchExecutor extends Executor {

    /**
     * Reports whether dispatch is needed, and each implementation decides when this is true.
     */
    boolean isDispatchNeeded();
}
