/*
 * Stand-in for the data-binding runtime's entry points (the runtime library is not served here).
 * Written from the app's callers: it inflates a layout (or sets it as an activity's content) and
 * builds the layout's binding through the app's layout-id -> binding table, app.binding.DataBinderMapperImpl.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DataBindingUtil {
    private static Object sDefaultComponent = null;

    private DataBindingUtil() {
    }

    /** The binding component generated bindings get by default; the app sets none. */
    @Nullable
    public static Object getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root, layoutId);
    }

    /** The binding a root view is held by (setRootTag keeps it as the view's tag); null for a view no binding holds. */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(@NonNull View view) {
        Object tag = view.getTag();
        return tag instanceof ViewDataBinding ? (T) tag : null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(@NonNull View root, int layoutId) {
        return (T) app.binding.DataBinderMapperImpl.getDataBinder(root, layoutId);
    }
}
