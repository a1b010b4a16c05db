/*
 * Binds a layout whose root is a LinearLayout and holds only that root. inflate passes a null
 * parent into inflateWithParent, which inflates the layout and hands the view to bind for its null
 * check and cast. getRoot exposes the same object as a View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.meeting.AppResources;

public final class LinearLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public LinearLayoutBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @NonNull
    public static LinearLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        // Throws ClassCastException if the supplied or inflated root is not a LinearLayout.
        return new LinearLayoutBinding((LinearLayout) rootView);
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LinearLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.linearLayout, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so a null parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
