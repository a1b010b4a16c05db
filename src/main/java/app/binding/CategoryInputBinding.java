package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.zoho.meeting.AppResources;

/**
 * Represents references to the views inside the category input layout.
 */
public final class CategoryInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextInputEditText categoryEditText;

    /**
     * Both views must be non-null. bind() guarantees this before it calls the constructor.
     */
    public CategoryInputBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextInputEditText categoryEditText) {
        this.root = rootView;
        this.categoryEditText = categoryEditText;
    }

    @NonNull
    public static CategoryInputBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gathers the lookups in one place. Any missing view breaks out with the
        // failing ID still held in id, and the exception below names that resource.
        missingId:
        {
            id = AppResources.ViewIds.category_edit_text;
            TextInputEditText categoryEditText = ViewBindings.findChildViewById(rootView, id);
            if (categoryEditText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. A layout whose root has another type throws
            // ClassCastException here instead of the missing-view error.
            return new CategoryInputBinding((LinearLayout) rootView, categoryEditText);
        }
        // getResourceName throws Resources.NotFoundException if the ID is not a valid resource,
        // and that exception would replace this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns an instance of CategoryInputBinding as if you inflated
     * the layout resource AppResources.LayoutIds.category_input
     */
    @NonNull
    public static CategoryInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Returns an instance of CategoryInputBinding as if you inflated
     * the layout resource AppResources.LayoutIds.category_input, and adds
     * the root layout to the parent ViewGroup when attachToParent is true.
     */
    @NonNull
    public static CategoryInputBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent set to false. The parent is still passed so that the
        // root's layout params are generated from it. Adding the view ourselves keeps the returned
        // view as the layout root and not the parent.
        View view = inflater.inflate(AppResources.LayoutIds.category_input, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
