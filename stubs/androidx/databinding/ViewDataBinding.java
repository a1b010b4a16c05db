/*
 * Stand-in for the data-binding runtime's base class of generated bindings (the runtime library is not
 * served here). Written from the app's binding classes: a binding holds its root view, its lifecycle
 * owner, and runs its generated executeBindings when pending bindings are executed.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View mRoot;
    private final Object mBindingComponent;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Writes the bound values into the views; each generated binding supplies it. */
    protected abstract void executeBindings();

    public void executePendingBindings() {
        executeBindings();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    protected static <T extends ViewDataBinding> T bind(@Nullable Object bindingComponent, @NonNull View root,
            int layoutId) {
        return DataBindingUtil.bind(root, layoutId);
    }
}
