package callbacks;

/**
 * Tells the caller of a task what came of it: an action by its name, with the values that go
 * with it.
 */
public interface ActionCallback {
    void onAction(String action, Object... args);

    void onSuccess(String action, Object... args);

    void onFailure(String action, Object... args);
}
