/*
 * Stand-in for the data-binding runtime's base class of generated bindings (the runtime library is not
 * served here). Written from the app's binding classes: a binding holds its root view, its lifecycle
 * owner, and runs its generated executeBindings when pending bindings are executed. Generated bindings
 * find their views with mapBindings (the root by its "layout/<name>_0" tag, the others by the ids the
 * binding lists or a "binding_<n>" tag) and ask for a rebind, which runs on the root's next frame.
 */
package androidx.databinding;

import android.util.SparseIntArray;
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
    private boolean mPendingRebind;
    private final Object[] mLocalFieldObjects;
    private final Runnable[] mLocalFieldCallbacks;

    /** The layouts a binding includes; the app's generated bindings name none that this runtime maps. */
    public static class IncludedLayouts {
        public IncludedLayouts(int bindingCount) {
        }
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
        mLocalFieldObjects = new Object[localFieldCount];
        mLocalFieldCallbacks = new Runnable[localFieldCount];
    }

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Writes the bound values into the views; each generated binding supplies it. */
    protected abstract void executeBindings();

    /** Marks every bound value as changed. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /** Sets the layout variable of the given id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Nothing in the app observes a binding's properties, so no one is told. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Keeps the object a local field of the binding watches (its view model); true when it is another one
     * than before. An ObservableField's new values go to onFieldChange (field id 0), which asks for a rebind;
     * the app's other bound items raise no change events.
     */
    protected boolean updateRegistration(int localFieldId, Object observable) {
        Object old = mLocalFieldObjects[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old instanceof ObservableField) {
            ((ObservableField<?>) old).removeCallback(mLocalFieldCallbacks[localFieldId]);
        }
        mLocalFieldObjects[localFieldId] = observable;
        if (observable instanceof ObservableField) {
            Runnable callback = () -> {
                if (onFieldChange(localFieldId, observable, 0)) {
                    requestRebind();
                }
            };
            mLocalFieldCallbacks[localFieldId] = callback;
            ((ObservableField<?>) observable).addCallback(callback);
        }
        return true;
    }

    /** Ties the root view to this binding. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** Runs the pending bindings on the root's next frame, once however often it is asked. */
    protected void requestRebind() {
        if (mPendingRebind) {
            return;
        }
        mPendingRebind = true;
        mRoot.post(() -> {
            mPendingRebind = false;
            executePendingBindings();
        });
    }

    protected static Object[] mapBindings(@Nullable DataBindingComponent bindingComponent, View root, int numBindings,
            @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, @Nullable SparseIntArray viewsWithIds, boolean isRoot) {
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = parseTagInt(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith("binding_")) {
            index = parseTagInt(tag, "binding_".length());
        } else if (view.getId() > 0 && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseTagInt(String tag, int start) {
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            value = value * 10 + (tag.charAt(i) - '0');
        }
        return value;
    }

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
