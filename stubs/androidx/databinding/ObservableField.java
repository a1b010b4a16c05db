/*
 * Stand-in for the data-binding library's ObservableField (the library is not served here): a value a layout
 * watches. Written from the app's callers: the join form's binding (MeetingLoginBinding) reads the view model's
 * inputs and sets them from its fields; a binding that watches one (ViewDataBinding.updateRegistration) is told
 * of each new value.
 */
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class ObservableField<T> {
    private T mValue;
    private final List<Runnable> mCallbacks = new ArrayList<>();

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    /** Keeps the value; the watchers are told when it is another one than before. */
    public void set(T value) {
        if (value == mValue || (value != null && value.equals(mValue))) {
            return;
        }
        mValue = value;
        for (Runnable callback : new ArrayList<>(mCallbacks)) {
            callback.run();
        }
    }

    void addCallback(Runnable callback) {
        mCallbacks.add(callback);
    }

    void removeCallback(Runnable callback) {
        mCallbacks.remove(callback);
    }
}
